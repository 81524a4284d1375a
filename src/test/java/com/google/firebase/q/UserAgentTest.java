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
        return new ComponentRuntime(Arrays.asList(components)).get(i.class).a();
    }

    @Test
    public void userAgentJoinsRegisteredVersions() {
        assertEquals("calculator/1.0.9 ormlite/5.1",
                userAgent(h.a("calculator", "1.0.9"), h.a("ormlite", "5.1"), c_2.b()));
    }

    @Test
    public void noVersionsGiveEmptyTextAndExtractorReadsTheContext() throws Exception {
        assertEquals("", userAgent(c_2.b()));

        Context context = RuntimeEnvironment.getApplication();
        assertEquals("package/com.belsania.calculator", userAgent(Component.of(context, Context.class),
                h.a("package", Context::getPackageName), c_2.b()));

        // Without the runtime version class e_2 answers null.
        ClassLoader withoutRuntime = new URLClassLoader(new URL[] {new File("target/classes").toURI().toURL()}, null) {
            @Override
            protected Class<?> findClass(String name) throws ClassNotFoundException {
                if (name.startsWith("runtime.")) {
                    throw new ClassNotFoundException(name);
                }
                return super.findClass(name);
            }
        };
        assertNull(withoutRuntime.loadClass(e_2.class.getName()).getMethod("a").invoke(null));
    }
}
