/*
 * Switches to the flat view through the menu, then checks the recorded GL calls: all 16 ball
 * textures are bound, no sphere mesh is drawn, and a ball pushed at the top-right pocket ends
 * pocketed and shrunk.
 */
package alnotra.pool.snooker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import alnotra.pool.GL10Stub;

@RunWith(RobolectricTestRunner.class)
public class FlatTest {
	@Test
	public void theMenuSwitchesToFlatBallsThatShrinkIntoPockets(){
		Host.start();
		// The menu recreates the activity; idling the looper completes that, and Host.view then
		// takes up the new view.
		shadowOf(Host.controller.get()).clickMenuItem(1);
		ShadowLooper.idleMainLooper();
		MyAISurfaceView v = Host.view();
		Host.frame(v);
		for(int i=1;i<=16;i++){
			assertTrue(GL10Stub.calls.contains("glBindTexture[3553, "+i+"]"));
		}
		// 3553 and 4 are GL_TEXTURE_2D and GL_TRIANGLES; a 972-vertex draw would be the 3D ball
		// mesh.
		assertFalse(GL10Stub.calls.contains("glDrawArrays[4, 0, "+9*18*6+"]"));
		BallForControl b = v.ballAl.get(1);
		b.xOffset = 1.75f;
		b.yOffset = 0.85f;
		b.vx = b.vy = 1;
		for(int i=0;i<30;i++){
			Host.frame(v);
		}
		assertTrue(b.isRemoveFlag && b.isRemoveEnd);
		assertTrue(GL10Stub.calls.contains("glDrawArrays[4, 0, 6]"));
		// A second click puts the static flat flag back to false for later tests.
		shadowOf(Host.controller.get()).clickMenuItem(1);
	}
}
