/*
 * Checks the computer's shot choice through the real activity: a clear ball near a pocket gets
 * potted and the turn is kept, and when direct shots are blocked or belong to the other group, it
 * plays off a rail.
 */
package alnotra.pool.snooker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComputerTest {
	MyAISurfaceView v = Host.start();

	void computerTurn(int type){
		// The computer moves with the given group and the human gets the other, since 3-type swaps
		// 1 and 2.
		v.turn = 1;
		v.type[1] = type;
		v.type[0] = 3-type;
	}

	@Test
	public void theComputerPotsAnEasyBall(){
		// Cue at (0,0.9), ball 1 at (1.5,0.6) lined up for the top-right pocket, and 9 out of the
		// way.
		Host.only(v, 0, 0.9f, 0, 1, 1.5f, 0.6f, 9, -1, -0.5f);
		computerTurn(1);
		Host.frame(v);
		assertTrue(v.shot);
		Host.rest(v);
		assertTrue(v.ballAl.get(1).isRemoveFlag);
		assertEquals(1, v.turn);
	}

	@Test
	public void blockedBallsAndTheOtherGroupWeighNothingSoItGoesOffARail(){
		// Ball 9 at (0.5,0) sits on the line from the cue at (0,0) to ball 1 at (1,0), so group 1
		// has no clear direct shot.
		Host.only(v, 0, 0, 0, 1, 1, 0, 9, 0.5f, 0);
		BallForControl one = v.ballAl.get(1), nine = v.ballAl.get(9);
		assertEquals(0, one.calculateWeight(1, v), 0);
		assertEquals(0, nine.calculateWeight(1, v), 0);
		assertTrue(nine.calculateWeight(2, v) > 0);
		float[] e = one.calculateWeightFor(1, v);
		assertTrue(e[0] > 0);
		computerTurn(1);
		Host.frame(v);
		assertEquals(Math.toDegrees(Math.atan2(e[2], e[1])), Cue.angleY, 1e-3);
		float y = Math.abs(Cue.getzhunxing()[1]);
		// The crosshair lies on an inset rail: |y| near 0.84 or |x| near 1.74.
		assertTrue(y > 0.83f || Math.abs(Cue.getzhunxing()[0]) > 1.73f);
		Host.rest(v);
		assertTrue(Math.hypot(one.xOffset-1, one.yOffset) > 0.1);
	}
}
