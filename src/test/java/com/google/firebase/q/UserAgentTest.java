/*
 * Builds a Firebase ComponentRuntime from chosen components and reads the user agent that
 * UserAgentPublisher composes from every registered library version. The result joins name/version
 * pairs with a space. A version can also be taken from another registered component such as the
 * Context. KotlinDetector is loaded on its own to check what it returns when Kotlin is absent.
 */
package com.google.firebase.q;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UserAgentTest {

    private static String userAgent(Component<?>... components) {
        // The publisher must be among the components, or the runtime has no UserAgentPublisher to
        // return.
        return new ComponentRuntime(Arrays.asList(components)).get(UserAgentPublisher.class).getUserAgent();
    }

    @Test
    public void userAgentJoinsRegisteredVersions() {
        assertEquals("calculator/1.0.9 ormlite/5.1",
                userAgent(LibraryVersionComponent.create("calculator", "1.0.9"),
                        LibraryVersionComponent.create("ormlite", "5.1"), DefaultUserAgentPublisher.component()));
    }

    @Test
    public void noVersionsGiveEmptyTextAndExtractorReadsTheContext() throws Exception {
        // With no library versions registered, the result is an empty string rather than null.
        assertEquals("", userAgent(DefaultUserAgentPublisher.component()));

        Context context = RuntimeEnvironment.getApplication();
        // The Context must be registered as a component so that fromContext can read the package
        // name from it.
        assertEquals("package/com.belsania.calculator", userAgent(Component.of(context, Context.class),
                LibraryVersionComponent.fromContext("package", Context::getPackageName),
                DefaultUserAgentPublisher.component()));

        // Without the Kotlin runtime KotlinDetector answers null.
        ClassLoader withoutKotlin = new URLClassLoader(new URL[] {new File("target/classes").toURI().toURL()}, null);
        // invoke(null) works because detectVersion is static; with a null parent, the loader sees
        // only JDK classes and target/classes.
        assertNull(withoutKotlin.loadClass(KotlinDetector.class.getName()).getMethod("detectVersion").invoke(null));
    }
}
