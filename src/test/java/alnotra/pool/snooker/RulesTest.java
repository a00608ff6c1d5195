/*
 * Checks judge's rules through real taps. Potting the 8 on group 3 wins, and one dialog button
 * leads to a fresh rack, while an early 8 loses and the other button finishes the activity. A
 * legal first pot sets the groups and keeps the turn, a wrong first ball passes the turn, and a
 * pocketed cue ball comes back clear of the other balls.
 */
package alnotra.pool.snooker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import alnotra.pool.R;
import alnotra.pool.view.MyDialogForClick;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	MyAISurfaceView v = Host.start();
	BallForControl w = v.ballAl.get(0);

	//人打白球，正对着右上角袋的球
	MyDialogForClick pot(int n, int... groups){
		v.type = groups;
		Host.only(v, 0, 1.2f, 0.3f, n, 1.5f, 0.6f, 2, 0, -0.5f, 12, -1, -0.5f);
		// Removing ball 2, the human's only group ball, leaves the 8 truly last.
		if(groups[0] == 3){
			v.ballAl.get(2).isRemoveFlag = true;
		}
		Host.tapAt(v, 1.5f, 0.6f);
		Host.rest(v);
		assertTrue(v.ballAl.get(n).isRemoveFlag);
		// Null when no dialog has been shown.
		return (MyDialogForClick) ShadowDialog.getLatestDialog();
	}

	@Test
	public void pottingTheEightLastWinsAndAgainRacksAFreshGame(){
		MyDialogForClick d = pot(8, 3, 2);
		assertEquals(R.layout.result, d.resID);
		assertTrue(v.over);
		d.findViewById(R.id.button1).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(d.isShowing());
		// After the click the activity holds a new view, so Host.view reruns the surface callbacks
		// on it.
		assertNotSame(v, Host.controller.get().view);
		v = Host.view();
		for(BallForControl b : v.ballAl){
			assertFalse(b.isRemoveFlag);
			assertEquals(b.basexOffset, b.xOffset, 0);
		}
		assertEquals(0, v.turn);
	}

	@Test
	public void anEarlyEightLosesAndExitFinishes(){
		MyDialogForClick d = pot(8, 1, 2);
		assertEquals(R.layout.result1, d.resID);
		d.findViewById(R.id.button22).performClick();
		assertTrue(Host.controller.get().isFinishing());
	}

	@Test
	public void pottingOnesOwnBallKeepsTheTurnAndSetsTheGroups(){
		assertEquals(null, pot(1, 0, 0));
		assertEquals(0, v.turn);
		assertEquals(1, v.type[0]);
		assertEquals(2, v.type[1]);
	}

	@Test
	public void aWrongFirstBallPassesTheTurn(){
		pot(10, 1, 2);
		assertEquals(1, v.turn);
	}

	@Test
	public void aPocketedWhiteComesBackOverlappingNoBall(){
		v.type = new int[]{1, 2};
		// The cue at (1.5,0.6), tapped towards (1.7,0.8), runs straight into the top-right pocket;
		// ball 2 sits on the spot at (-0.9,0), so the returning cue must slide right.
		Host.only(v, 0, 1.5f, 0.6f, 1, 0.5f, 0.1f, 2, -0.9f, 0);
		Host.tapAt(v, 1.7f, 0.8f);
		Host.rest(v);
		assertFalse(w.isRemoveFlag);
		assertEquals(0, w.yOffset, 0);
		assertTrue(w.xOffset > -0.9f);
		assertFalse(w.isCollison(v.ballAl));
		// Pocketing the cue ball is a foul, so the turn passes.
		assertEquals(1, v.turn);
	}
}
