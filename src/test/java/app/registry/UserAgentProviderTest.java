/*
 * Builds a real component runtime under Robolectric and checks the user agent string made from the
 * registered library components. With none it is empty, one gives name/version, and several are
 * joined by spaces.
 */
package app.registry;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserAgentProviderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Slot 0 provides the Context and slot 1 the provider. Library components follow from slot 2,
     * which is why the array is two longer than libraries.
     */
    private String userAgent(Component<?>... libraries) {
        Component<?>[] components = new Component<?>[libraries.length + 2];
        components[0] = Component.of(context, Context.class);
        components[1] = UserAgentProvider.component();
        for (int i = 0; i < libraries.length; i++) {
            components[i + 2] = libraries[i];
        }
        // Runnable::run does any startup work on the calling thread; the empty list adds no
        // registrars beyond these components.
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(), components);
        return runtime.get(UserAgent.class).getUserAgent();
    }

    @Test
    public void noComponentsGiveEmptyString() {
        // No library components give an empty agent, with no stray separator.
        assertEquals("", userAgent());
    }

    @Test
    public void oneComponentGivesNameSlashVersion() {
        assertEquals("kotlin/" + kotlin.KotlinVersion.CURRENT,
                userAgent(ComponentBuilders.componentFor("kotlin", LibraryVersion.getLibraryVersion())));
    }

    @Test
    public void severalComponentsAreSpaceSeparatedWithContextComputedVersion() {
        // The second version is worked out from the Context when the agent is built.
        String agent = userAgent(
                ComponentBuilders.componentFor("app", "1.3.2"),
                ComponentBuilders.componentWithContext("target-sdk",
                        c -> String.valueOf(((Context) c).getApplicationInfo().targetSdkVersion)));
        String sdk = "target-sdk/" + context.getApplicationInfo().targetSdkVersion;
        // Compared as sets because the order of the entries is not fixed.
        assertEquals(new HashSet<>(Arrays.asList("app/1.3.2", sdk)),
                new HashSet<>(Arrays.asList(agent.split(" "))));
        // The length check covers what the sets miss: exactly one separator and no extra text.
        assertEquals(("app/1.3.2 " + sdk).length(), agent.length());
    }
}
