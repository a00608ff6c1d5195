/*
 * Checks the rack layout, the break, the spin control, pocketing, bounces off rails, balls and
 * jaws, and the cue ball stopping on the crosshair at its first rail; each test starts a new
 * activity.
 */
package alnotra.pool.snooker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.MotionEvent;

@RunWith(RobolectricTestRunner.class)
public class TableTest {
	MyAISurfaceView v;
	BallForControl w;

	@Before
	public void start(){
		v = Host.start();
		w = v.ballAl.get(0);
	}
	BallForControl ball(int n, float x, float y, float vx, float vy){
		// Keeps the cue ball out of the way at (-1.5,-0.7) and places ball n with the given speed.
		Host.only(v, 0, -1.5f, -0.7f, n, x, y);
		BallForControl b = v.ballAl.get(n);
		b.vx = vx;
		b.vy = vy;
		return b;
	}

	@Test
	public void startRacksAndTheBreakSpreadsThem(){
		assertEquals(16, v.ballAl.size());
		assertEquals(-0.9f, w.xOffset, 1e-6);
		// Ball 8 sits in the middle of the third row: x0 0.9 plus two row spacings.
		assertEquals(0.9f+2*Constant.BALL_R*2.02f*0.866f, v.ballAl.get(8).xOffset, 1e-5);
		assertEquals(0, v.ballAl.get(8).yOffset, 1e-6);
		// A tap straight along the rack axis gives angle 0.
		Host.tapAt(v, 0.9f, 0);
		assertEquals(0, Cue.angleY, 1e-3);
		Host.rest(v);
		int moved = 0;
		for(BallForControl b : v.ballAl.subList(1, 16)){
			moved += Math.hypot(b.xOffset-b.basexOffset, b.yOffset-b.baseyOffset) > 0.1 ? 1 : 0;
		}
		assertTrue(moved > 5);
	}

	@Test
	public void spinFromTheControlKeepsTheWhiteRollingAfterAHeadOnHit(){
		Host.only(v, 0, -0.5f, 0, 1, 0.5f, 0);
		// A touch near the top-centre of the spin square gives x≈0 and y≈1.36, as traced in
		// onTouchEvent.
		Host.touch(v, MotionEvent.ACTION_DOWN, 43, 432-80);
		assertEquals(0, v.red_finalx, 0.01);
		assertEquals(1.36, v.red_finaly, 0.01);
		Host.tapAt(v, 0.5f, 0);
		Host.rest(v);
		//不加塞时正碰后白球停在接触点
		assertTrue(w.xOffset > 0.5f-2*Constant.BALL_R+0.3f);
	}

	@Test
	public void aBallRolledIntoAPocketIsPocketedAndShrinksAway(){
		// Ball 1 runs diagonally at (1,1) towards the top-right pocket.
		BallForControl b = ball(1, 1.5f, 0.6f, 1, 1);
		for(int i=0;i<100 && !b.isRemoveEnd;i++){
			Host.frame(v);
		}
		assertTrue(b.isRemoveFlag && b.isRemoveEnd);
		// Past both edges means it ended inside the pocket.
		assertTrue(b.xOffset > Constant.BOTTOM_LENGTH/2 && b.yOffset > Constant.BOTTOM_WIDE/2);
	}

	@Test
	public void railsBallsAndJawPointsTurnTheBall(){
		// Ball heading straight up at the top rail; after 10 steps it must be moving down and not
		// beyond the inset rail.
		BallForControl b = ball(1, 0.5f, 0.7f, 0, 2);
		for(int i=0;i<10;i++){
			b.go(v.ballAl, v.cu);
		}
		assertTrue(b.vy < 0 && b.yOffset <= Constant.BOTTOM_WIDE/2-Constant.BALL_R);
		//正碰把速度全部交给被碰的球
		Host.only(v, 0, 0, 0, 1, 0.2f, 0);
		w.vx = 2;
		for(int i=0;i<5;i++){
			w.go(v.ballAl, v.cu);
		}
		assertEquals(0, w.vx, 0.01);
		assertTrue(v.ballAl.get(1).vx > 1.9f);
		//中袋袋口的点把球弹开
		b = ball(1, 0, 0.85f, -1, 0);
		for(int i=0;i<10;i++){
			b.go(v.ballAl, v.cu);
		}
		assertTrue(b.vy < 0);
	}

	@Test
	public void theWhiteSnapsToTheCrosshairAtItsFirstRail(){
		Host.only(v, 0, 0, 0);
		v.aim(0.1f, 0.3f);
		v.shoot(1);
		float[] d = Cue.getzhunxing().clone();
		// Aiming at (0.1,0.3) from the origin reaches the top inset rail at y=0.84 first.
		assertEquals(Constant.BOTTOM_WIDE/2-Constant.BALL_R, d[1], 1e-5);
		while(w.isMuqiuFistColl){
			w.go(v.ballAl, v.cu);
		}
		// Stepping until the first contact clears lands the cue ball exactly on the crosshair; no
		// ball was touched, so isStartSuccess stays false.
		assertEquals(d[0], w.xOffset, 1e-6);
		assertEquals(d[1], w.yOffset, 1e-6);
		assertFalse(v.isStartSuccess);
	}
}
