/*
 * Holds the table state and runs the game inside the GL renderer callbacks. Each frame steps every
 * ball and pockets any ball whose centre leaves the bed. Once a shot's balls have all stopped, it
 * calls judge for fouls, groups and the turn change. Touches aim the cue at a table point and
 * shoot on release, while a square in the bottom-left corner sets spin, drawn as a dot on a pad.
 * The cue angle and crosshair are kept in Cue's static state and refreshed after racking, aiming
 * and judging.
 */
package alnotra.pool.snooker;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.view.MotionEvent;

import alnotra.pool.R;
import alnotra.pool.view.MyDialogForClick;

public class BaseSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {
	public boolean isStartSuccess;//本杆是否碰到了球
	public boolean isFistCollisionBall;//是否还未碰到第一个球
	public int fistCollisionBall;//第一个碰到的球
	public float red_finalx, red_finaly;//塞
	/**
	 * Index 0 is the cue ball; each other index equals the number passed to ball().
	 */
	public ArrayList<BallForControl> ballAl = new ArrayList<BallForControl>();
	CollisionUtil cu = new CollisionUtil();
	BallTextureByVertex btv = new BallTextureByVertex();
	/**
	 * Two triangles as (s,t) pairs covering the unit square; TextureRect derives positions from
	 * them.
	 */
	static final float[] TEX = {0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, 0};
	static final String[] PICS = {"table", "hole", "shadow", "ring", "dot"};//纹理17到21，球i为i+1
	TextureRect table = new TextureRect(Constant.BOTTOM_LENGTH, Constant.BOTTOM_WIDE, 0, 17, TEX);
	TextureRect hole = new TextureRect(0.24f, 0.24f, 0, 18, TEX);
	TextureRect shadow = new TextureRect(Constant.BALL_R*2, Constant.BALL_R*2, 0, 19, TEX);
	TextureRect ring = new TextureRect(Constant.BALL_R*2, Constant.BALL_R*2, 0, 20, TEX);
	TextureRect pad = new TextureRect(0.6f, 0.6f, 0, 1, TEX);
	TextureRect dot = new TextureRect(0.1f, 0.1f, 0, 21, TEX);
	boolean flat;//平面视图
	boolean shot, over;//球在动；游戏结束
	int turn;//0人，1电脑
	int[] type = new int[2];//0未定，1全色，2花色，3黑八
	/**
	 * Numbers pocketed during the current shot; judge reads the list and then clears it.
	 */
	ArrayList<Integer> potted = new ArrayList<Integer>();
	int width = 1, height = 1;
	float ratio = 1;

	public BaseSurfaceView(Context context, boolean flat){
		super(context);
		this.flat = flat;
		setRenderer(this);
		// Ball numbers for the 15 rack slots, row by row from the apex; p=4 puts the 8 in the
		// middle of the third row.
		int[] order = {1, 9, 2, 10, 8, 3, 11, 4, 12, 5, 13, 6, 14, 7, 15};
		// Spacing is slightly over one diameter so racked balls do not start out overlapping; rows
		// are d*0.866 (sin 60°) apart.
		float d = Constant.BALL_R*2.02f, x0 = Constant.BOTTOM_LENGTH/4, y0 = Constant.BOTTOM_YOFFSET;
		BallForControl[] a = new BallForControl[16];
		a[0] = ball(-x0, y0, 0);
		for(int k=0, p=0;k<5;k++) for(int j=0;j<=k;j++, p++){
			// Row k holds k+1 balls centred on y0, since j-k/2 runs from -k/2 to k/2; row 2 gets
			// offsets -1, 0 and 1 times d.
			a[order[p]] = ball(x0+k*d*0.866f, y0+(j-k/2f)*d, order[p]);
		}
		for(BallForControl b : a){
			b.mSurfaceView = this;
			ballAl.add(b);
		}
		// Starts at angle 0 and computes the first crosshair.
		Cue.turn(0, ballAl);
	}
	BallForControl ball(float x, float y, int n){
		return flat ? new BallForControl(x, y, n+1, n) : new BallForControl(btv, x, y, n+1, shadow, n);
	}
	static boolean mine(int n, int type){
		// Type 0 accepts any ball except 0 and 8, 1 accepts 1–7, 2 accepts 9 and above, and 3
		// accepts only 8. For example, mine(8,0) is false, so hitting the 8 first before groups
		// are set is a foul.
		return type == 0 ? n != 0 && n != 8 : type == 1 ? n > 0 && n < 8 : type == 2 ? n > 8 : n == 8;
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config){
		gl.glClearColor(0.2f, 0.12f, 0.05f, 1);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// Ids 1..21 are used directly as texture names; each image is found by its drawable name
		// at runtime and recycled once uploaded.
		for(int i=1;i<=21;i++){
			String name = i <= 16 ? "ball"+(i-1) : PICS[i-17];
			Bitmap bm = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(name, "drawable", getContext().getPackageName()));
			gl.glBindTexture(GL10.GL_TEXTURE_2D, i);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bm, 0);
			bm.recycle();
		}
	}
	public void onSurfaceChanged(GL10 gl, int width, int height){
		this.width = width;
		this.height = height;
		ratio = (float) width/height;
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Near plane 1 with half-height 1 means that at z=-1.5 the visible half-height is 1.5 and
		// the half-width is 1.5*ratio, which the touch mapping relies on.
		gl.glFrustumf(-ratio, ratio, -1, 1, 1, 10);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
	}
	public void onDrawFrame(GL10 gl){
		boolean moving = false;
		for(BallForControl b : ballAl){
			b.go(ballAl, cu);
			//球心越过边线只能是从袋口进去了
			if(!b.isRemoveFlag && (Math.abs(b.xOffset) > Constant.BOTTOM_LENGTH/2 || Math.abs(b.yOffset-Constant.BOTTOM_YOFFSET) > Constant.BOTTOM_WIDE/2)){
				// A pocketed ball is stopped and flagged, so later frames skip it, and its number
				// is queued for judge.
				b.isRemoveFlag = true;
				b.getIntoHole();
				b.vx = b.vy = 0;
				potted.add(b.ballNum);
			}
			moving |= b.vx != 0 || b.vy != 0;
		}
		// judge runs once per shot, on the first frame in which no ball has any speed.
		if(shot && !moving){
			shot = false;
			judge();
		}
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glLoadIdentity();
		draw(gl, table, 0, Constant.BOTTOM_YOFFSET);
		for(float[] h : Constant.holePoint){
			draw(gl, hole, h[0], h[1]);
		}
		// Flat mode draws discs in list order; the 3D mode draws every shadow first, then the
		// balls with depth testing, so balls appear over shadows.
		if(flat){
			for(int i=0;i<ballAl.size();i++){
				ballAl.get(i).drawSelfByTexture(gl, i);
			}
		}else{
			for(int i=0;i<ballAl.size();i++){
				ballAl.get(i).drawShadow(gl, i);
			}
			gl.glEnable(GL10.GL_DEPTH_TEST);
			for(BallForControl b : ballAl){
				b.drawSelf(gl);
			}
			gl.glDisable(GL10.GL_DEPTH_TEST);
		}
		// The aiming aids appear only while the table waits for a shot.
		if(!shot && !over){
			BallForControl.shanshou();
			ballAl.get(0).drawBaiquan(gl, ballAl.size(), ring);
			draw(gl, ring, Cue.getzhunxing()[0], Cue.getzhunxing()[1]);
		}
		// The pad's half-size is 0.3 and spin spans ±1.6, so the dot offset is spin/1.6*0.3.
		float px = 0.3f-1.5f*ratio;
		draw(gl, pad, px, -1.2f);
		draw(gl, dot, px+red_finalx/1.6f*0.3f, -1.2f+red_finaly/1.6f*0.3f);
	}
	void draw(GL10 gl, TextureRect r, float x, float y){
		gl.glPushMatrix();
		gl.glTranslatef(x, y, -1.5f);
		r.drawSelf(gl);
		gl.glPopMatrix();
	}

	//球停下后判定：犯规、定色、换人、白球复位、黑八
	void judge(){
		BallForControl w = ballAl.get(0);
		// Foul when nothing was hit, when the first ball hit is outside the shooter's group, or
		// when the cue ball was pocketed.
		boolean foul = !isStartSuccess || !mine(fistCollisionBall, type[turn]) || w.isRemoveFlag, keep = false;
		for(int n : potted){
			// The first legal pot of a coloured ball sets the groups: potting the 3 gives the
			// shooter 1 (solids) and the other side 2.
			if(!foul && type[turn] == 0 && n != 0 && n != 8){
				type[turn] = n < 8 ? 1 : 2;
				type[1-turn] = 3-type[turn];
			}
			// The turn is kept only by a legal pot of one of the shooter's own balls other than
			// the 8; groups set earlier in this loop already count.
			keep |= !foul && n != 8 && mine(n, type[turn]);
		}
		if(potted.contains(8)){
			over = true;
			// The shooter wins only by a legal pot of the 8 while on group 3, and the comparison
			// flips the outcome on the computer's turn: if the computer fouls on the 8, the human
			// gets the win layout.
			final int id = (type[turn] == 3 && !foul) == (turn == 0) ? R.layout.result : R.layout.result1;
			((Activity) getContext()).runOnUiThread(new Runnable(){
				public void run(){
					MyDialogForClick d = new MyDialogForClick(getContext(), id);
					d.setOwnerActivity((Activity) getContext());
					d.show();
				}
			});
		}
		potted.clear();
		// A side with none of its own non-8 balls left on the table moves on to group 3, the 8.
		for(int s=0;s<2;s++){
			boolean left = false;
			for(BallForControl b : ballAl){
				left |= !b.isRemoveFlag && b.ballNum != 8 && mine(b.ballNum, type[s]);
			}
			if(type[s] != 0 && !left){
				type[s] = 3;
			}
		}
		if(w.isRemoveFlag){//白球放回开球点，直到不与其它球重叠
			w.isRemoveFlag = w.isRemoveEnd = false;
			w.xOffset = -Constant.BOTTOM_LENGTH/4;
			w.yOffset = Constant.BOTTOM_YOFFSET;
			// Slides right by R per step until no ball overlaps.
			while(w.isCollison(ballAl)){
				w.xOffset += Constant.BALL_R;
			}
		}
		if(!keep){
			turn = 1-turn;
		}
		// Balls have moved, so the crosshair is recomputed at the last angle.
		Cue.turn(Cue.angleY, ballAl);
	}

	//击球：白球沿angleY以vBall*power出发
	void shoot(float power){
		BallForControl w = ballAl.get(0);
		// The speed is vBall*power, so power 1 gives 2.5; the flags mark a shot in progress with
		// its first contact still pending.
		w.vx = (float) (Constant.vBall*power*Math.cos(Math.toRadians(Cue.angleY)));
		w.vy = (float) (Constant.vBall*power*Math.sin(Math.toRadians(Cue.angleY)));
		w.isMuqiuFistColl = isFistCollisionBall = shot = true;
		isStartSuccess = false;
	}
	//转动球杆指向台面上的点
	float aim(float x, float y){
		BallForControl w = ballAl.get(0);
		Cue.turn((float) Math.toDegrees(Math.atan2(y-w.yOffset, x-w.xOffset)), ballAl);
		// The returned distance from the cue ball becomes the shot power in onTouchEvent.
		return (float) Math.hypot(x-w.xOffset, y-w.yOffset);
	}
	@Override
	public boolean onTouchEvent(MotionEvent e){
		float x = e.getX(), y = e.getY(), s = height/5f;
		// The square has side height/5. With height 432, s=86.4, and a touch at (43,352) gives
		// spin x≈-0.007 and y≈36.8/43.2*1.6≈1.36.
		if(x < s && y > height-s){//塞的控制区
			red_finalx = (x-s/2)/(s/2)*1.6f;
			red_finaly = (height-s/2-y)/(s/2)*1.6f;
		}else if(!shot && !over){
			// Maps pixels to the table at z=-1.5; every event re-aims, and release shoots with
			// power distance/1.5, capped at 1.
			float d = aim((2*x/width-1)*ratio*1.5f, (1-2*y/height)*1.5f);
			if(e.getAction() == MotionEvent.ACTION_UP){
				shoot(Math.min(1, d/1.5f));
			}
		}
		return true;
	}
}
