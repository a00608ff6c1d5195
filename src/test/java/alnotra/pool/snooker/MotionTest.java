/*
 * Steps single balls by hand with go, checking the jaw bounce at both mirrored left corner pockets
 * and the rolling angle.
 */
package alnotra.pool.snooker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MotionTest {
	MyAISurfaceView v = Host.start();

	@Test
	public void mirroredShotsAtJawsOneAndSevenBothBounceAway(){
		//球心在袋口内，离袋角斜边R+0.0002，垂直撞向它
		float d = (Constant.BALL_R+0.0002f)/(float) Math.sqrt(2);
		for(int s : new int[]{1, -1}){
			// The ball centre sits R+0.0002 from the diagonal through jaw point (-1.64, ±0.9),
			// moving straight at it at speed 2.5 (1.7678 on each axis); s=-1 is the mirror image.
			Host.only(v, 0, 0, 0, 1, -1.74f-d, (1-d)*s);
			BallForControl b = v.ballAl.get(1);
			b.vx = 1.7678f;
			b.vy = 1.7678f*s;
			for(int i=0;i<3;i++){
				b.go(v.ballAl, v.cu);
			}
			// After three steps, being more than 1.5R from that diagonal shows it bounced away.
			assertFalse(Constant.IsCircleIntersectLineSeg(b.xOffset, b.yOffset, 1.5f*Constant.BALL_R, -1.64f, 0.9f*s, -1.84f, 1.1f*s));
		}
	}

	@Test
	public void aBallTurnsByTheDistanceRolledOverItsRadius(){
		Host.only(v, 0, 0, 0);
		BallForControl w = v.ballAl.get(0);
		w.vx = 2;
		w.go(v.ballAl, v.cu);
		// One step at speed 2 rolls 0.04, which is 0.04/R radians, about 38.2 degrees.
		assertEquals(Math.toDegrees(2*Constant.TIME_SPAN/Constant.BALL_R), w.angleTemp, 1e-3);
	}
}
