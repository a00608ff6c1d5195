/*
 * Test helper that starts the real MainActivity under Robolectric and calls the renderer methods
 * directly with a call-recording GL10. The controller is kept statically so tests can reach the
 * current activity after it is recreated.
 */
package alnotra.pool.snooker;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import android.view.MotionEvent;

import alnotra.pool.GL10Stub;
import alnotra.pool.MainActivity;

//测试里宿主的一份：启动MainActivity，调用渲染器
class Host {
	static final GL10 gl = GL10Stub.create();
	static ActivityController<MainActivity> controller;

	static MyAISurfaceView start(){
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return view();
	}
	static MyAISurfaceView view(){
		MyAISurfaceView v = controller.get().view;
		v.onSurfaceCreated(gl, null);
		// A fixed 800x432 surface sets the width, height and ratio that the touch mapping uses.
		v.onSurfaceChanged(gl, 800, 432);
		return v;
	}
	static void frame(BaseSurfaceView v){
		// Clears the recorded calls first, so assertions see only this frame's calls.
		GL10Stub.calls.clear();
		v.onDrawFrame(gl);
	}
	//一杆打完：球都停下，或换人，或电脑又出杆
	static void rest(BaseSurfaceView v){
		BallForControl w = v.ballAl.get(0);
		int turn = v.turn;
		boolean aiming;
		// Stops when the shot ends, the turn changes, or the computer fires again in the same
		// turn, which shows as isMuqiuFistColl turning true after having been false.
		do{
			aiming = w.isMuqiuFistColl;
			frame(v);
		}while(v.shot && v.turn == turn && (aiming || !w.isMuqiuFistColl));
	}
	static void touch(BaseSurfaceView v, int action, float sx, float sy){
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, sx, sy, 0));
	}
	//点击台面上的点：按下瞄准，抬起击球
	static void tapAt(BaseSurfaceView v, float x, float y){
		// Inverts onTouchEvent's mapping, turning a table point back into pixels.
		float sx = (x/(v.ratio*1.5f)+1)*v.width/2, sy = (1-y/1.5f)*v.height/2;
		touch(v, MotionEvent.ACTION_DOWN, sx, sy);
		touch(v, MotionEvent.ACTION_UP, sx, sy);
	}
	//台上只留这些球：编号, x, y
	static void only(BaseSurfaceView v, float... nxy){
		for(BallForControl b : v.ballAl){
			// Removes every ball first, then brings back only the listed ones; velocities are left
			// untouched.
			b.isRemoveFlag = b.isRemoveEnd = true;
		}
		for(int i=0;i<nxy.length;i+=3){
			BallForControl b = v.ballAl.get((int) nxy[i]);
			b.isRemoveFlag = b.isRemoveEnd = false;
			b.xOffset = nxy[i+1];
			b.yOffset = nxy[i+2];
		}
	}
}
