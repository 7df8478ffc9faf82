/*
 * Verifies under Robolectric the two release paths of ViewPoolingKt on a three-level view tree
 * with listeners on every level. releaseChildren is expected to reach only the root's direct
 * child, while releaseDescendants reaches the root and everything below it. On a view with two
 * listeners, the one added last fires first.
 */
package ui.pooling;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewPoolingKtTest {
    @Test
    public void releaseReachesChildrenOrTheWholeSubtreeNewestListenerFirst() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        FrameLayout child = new FrameLayout(context);
        View grandchild = new View(context);
        root.addView(child);
        child.addView(grandchild);
        List<String> released = new ArrayList<>();
        ViewPoolingKt.addPoolingContainerListener(root, () -> released.add("root"));
        ViewPoolingKt.addPoolingContainerListener(child, () -> released.add("child1"));
        ViewPoolingKt.addPoolingContainerListener(child, () -> released.add("child2"));
        ViewPoolingKt.addPoolingContainerListener(grandchild, () -> released.add("grandchild"));

        ViewPoolingKt.releaseChildren(root);
        // grandchild is left out because it is not a direct child of root, and root's own listener
        // does not fire either.
        assertEquals(List.of("child2", "child1"), released);

        released.clear();
        ViewPoolingKt.releaseDescendants(root);
        assertEquals(List.of("root", "child2", "child1", "grandchild"), released);
    }
}
