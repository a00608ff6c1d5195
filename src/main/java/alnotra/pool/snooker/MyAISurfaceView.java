/*
 * Adds the computer as player 1: after each frame, if it is turn 1 and no shot is running, play
 * picks a target, aims and shoots at full power within that same frame. Touches are absorbed
 * during the computer's turn.
 */
package alnotra.pool.snooker;

import javax.microedition.khronos.opengles.GL10;

import android.content.Context;
import android.view.MotionEvent;

//电脑为第二方（turn 1）
public class MyAISurfaceView extends BaseSurfaceView {
	public MyAISurfaceView(Context context, boolean flat){
		super(context, flat);
	}
	@Override
	public void onDrawFrame(GL10 gl){
		super.onDrawFrame(gl);
		if(turn == 1 && !shot && !over){
			play();
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent e){
		// Returns true without handling the event, so the human can neither aim nor set spin on
		// turn 1.
		return turn == 1 || super.onTouchEvent(e);
	}
	//先找权重最大的直接进球，再找一库，都没有则打最近的本方球
	void play(){
		int t = type[1];
		float[] aim = {0, 0, 0};
		for(BallForControl b : ballAl){
			// A ball is chosen only when its weight beats the best so far, so a weight of 0 is
			// never picked.
			if(b.calculateWeight(t, this) > aim[0]){
				aim = b.calculateWeightForSBai(t, this);
			}
		}
		if(aim[0] == 0){
			for(BallForControl b : ballAl){
				float[] e = b.calculateWeightFor(t, this);
				if(e[0] > aim[0]){
					aim = e;
				}
			}
		}
		// If nothing scores, it aims at the centre of the nearest own ball; if none remains, the
		// aim stays at the table point (0,0).
		if(aim[0] == 0){
			BallForControl w = ballAl.get(0);
			float near = Float.MAX_VALUE;
			for(BallForControl b : ballAl){
				float d = (float) Math.hypot(b.xOffset-w.xOffset, b.yOffset-w.yOffset);
				if(b != w && !b.isRemoveFlag && mine(b.ballNum, t) && d < near){
					near = d;
					aim = new float[]{0, b.xOffset, b.yOffset};
				}
			}
		}
		// aim updates Cue's angle and crosshair, and shoot(1) then launches at vBall.
		aim(aim[1], aim[2]);
		shoot(1);
	}
}
