/*
 * Plays a scripted game from the command line. Each tap in the taps property is sent as a press
 * and release at view pixels, then frames run until all balls stop, and each ball, the turn, the
 * groups and any result dialog are printed. Computer shots fired during those frames are detected
 * and printed as they happen, and the flat property switches the view through the menu before the
 * surface callbacks run.
 */
package alnotra.pool.snooker;

import static org.robolectric.Shadows.shadowOf;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import android.view.MotionEvent;

import alnotra.pool.GL10Stub;
import alnotra.pool.MainActivity;
import alnotra.pool.R;
import alnotra.pool.view.MyDialogForClick;

// The start: MainActivity under Robolectric, with this class as the host that calls the renderer.
// mvn -q test -Dtest=PlayExample -Dtaps="x,y x,y ..." [-Dflat=true]
@RunWith(RobolectricTestRunner.class)
public class PlayExample {
	@Test
	public void play(){
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		if(Boolean.getBoolean("flat")){
			shadowOf(c.get()).clickMenuItem(1);
			ShadowLooper.idleMainLooper();
		}
		BaseSurfaceView v = c.get().view;
		GL10 gl = GL10Stub.create();
		v.onSurfaceCreated(gl, null);
		// Sizes come from the view itself, so taps are given in its pixel space; the spin square
		// is height/5 wide.
		v.onSurfaceChanged(gl, v.getWidth(), v.getHeight());
		System.out.println("view "+v.getWidth()+"x"+v.getHeight()+(v.flat ? ", flat" : ", 3D")+"; spin control: the bottom-left "+v.getHeight()/5+" px square");
		// An empty or missing property yields one empty token, which is skipped.
		for(String tap : System.getProperty("taps", "").trim().split("\\s+")){
			if(tap.isEmpty()){
				continue;
			}
			// Each tap is written as x,y in pixels; a malformed one throws here.
			float x = Float.parseFloat(tap.split(",")[0]), y = Float.parseFloat(tap.split(",")[1]);
			v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
			v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
			System.out.println("tap "+tap+(v.shot ? ": you shoot at "+Cue.angleY+" degrees" : "")+", spin "+v.red_finalx+","+v.red_finaly);
			// A tap in the spin square leaves shot false, so the loop is skipped and the table is
			// simply printed.
			while(v.shot){
				boolean aiming = v.ballAl.get(0).isMuqiuFistColl;
				int turn = v.turn;
				GL10Stub.calls.clear();
				v.onDrawFrame(gl);
				// Prints before each computer shot: either the turn has just passed from the
				// human, or the computer fired again after its first-contact flag had cleared.
				if(v.shot && v.turn == 1 && (turn == 0 || !aiming && v.ballAl.get(0).isMuqiuFistColl)){
					show(v);
					System.out.println("computer shoots at "+Cue.angleY+" degrees");
				}
			}
			show(v);
		}
	}
	static void show(BaseSurfaceView v){
		for(BallForControl b : v.ballAl){
			System.out.printf("  ball %2d at %6.3f,%6.3f%s%n", b.ballNum, b.xOffset, b.yOffset, b.isRemoveFlag ? " pocketed" : "");
		}
		System.out.println("  turn: "+(v.turn == 0 ? "you" : "computer")+", groups (1 solids, 2 stripes, 3 the 8): you "+v.type[0]+", computer "+v.type[1]);
		if(ShadowDialog.getLatestDialog() instanceof MyDialogForClick){
			// resID result means the human won and result1 that they lost, matching judge's
			// choice.
			System.out.println("  dialog: "+(((MyDialogForClick) ShadowDialog.getLatestDialog()).resID == R.layout.result ? "you win" : "you lose"));
		}
	}
}
