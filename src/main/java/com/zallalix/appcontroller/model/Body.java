/*
 * Holds the payload of a server Response: AdMob settings, a list of advertisements and the
 * application record. setAdvertisements copies the given list into a new ArrayList, so later
 * changes to the caller's list do not show up here. A null list makes addAll throw a
 * NullPointerException.
 */
package com.zallalix.appcontroller.model;

import java.util.ArrayList;
import java.util.List;

public class Body {
    private Admob admob;
    private List<Advertisement> advertisements;
    private Application application;

    public Admob getAdmob() {
        return this.admob;
    }

    public List<Advertisement> getAdvertisements() {
        return this.advertisements;
    }

    public Application getApplication() {
        return this.application;
    }

    public void setAdmob(Admob admob) {
        this.admob = admob;
    }

    public void setAdvertisements(List<Advertisement> list) {
        this.advertisements = null;
        this.advertisements = new ArrayList<>();
        this.advertisements.addAll(list);
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    @Override
    public String toString() {
        return "Body{application=" + this.application + ", advertisements=" + this.advertisements + ", admob=" + this.admob + '}';
    }
}
