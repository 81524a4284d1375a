// Stand-in for AndroidX FragmentTransaction (not served): records replace operations and applies them on commit.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/**
 * commit() applies the operations at once; a fragment added before its host is created waits at
 * the manager's state and follows the host from there.
 */
public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Integer> containerIds = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        containerIds.add(containerViewId);
        fragments.add(fragment);
        return this;
    }

    /**
     * Applied at once here; AndroidX commit() only schedules the operations to run later on the
     * main thread.
     */
    public int commit() {
        for (int i = 0; i < fragments.size(); i++) {
            manager.replace(containerIds.get(i), fragments.get(i));
        }
        return -1;
    }
}
