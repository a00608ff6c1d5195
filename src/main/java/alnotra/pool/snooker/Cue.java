/*
 * Keeps the cue angle and the crosshair point as static state shared by the views and tests; turn
 * sets both at once.
 */
package alnotra.pool.snooker;

import java.util.ArrayList;

public class Cue {
	public static float angleY;//击球方向，角度
	static float[] zhunxing = new float[2];//白球第一次接触时的球心

	public static float[] getzhunxing(){
		return zhunxing;
	}
	//转动球杆并求出准星：沿angleY最先碰到的球前2R处，或向内移R的边线
	static void turn(float angle, ArrayList<BallForControl> ballAl){
		angleY = angle;
		BallForControl w = ballAl.get(0);
		float ux = (float) Math.cos(Math.toRadians(angle)), uy = (float) Math.sin(Math.toRadians(angle));
		float R = Constant.BALL_R, L = Constant.BOTTOM_LENGTH/2-R, W = Constant.BOTTOM_WIDE/2-R, Y = Constant.BOTTOM_YOFFSET;
		// t is the distance along the aim to the inset rail reached first; an axis with a zero
		// direction component gets 1e9, so the other axis decides.
		float t = Math.min(ux > 0 ? (L-w.xOffset)/ux : ux < 0 ? (-L-w.xOffset)/ux : 1e9f,
				uy > 0 ? (Y+W-w.yOffset)/uy : uy < 0 ? (Y-W-w.yOffset)/uy : 1e9f);
		for(BallForControl b : ballAl){
			if(b == w || b.isRemoveFlag){
				continue;
			}
			float dx = b.xOffset-w.xOffset, dy = b.yOffset-w.yOffset, p = dx*ux+dy*uy, q = dx*dx+dy*dy-p*p;
			// p is the distance along the line to a ball and q its squared sideways offset; when
			// q<4R², first contact is at p-sqrt(4R²-q). A ball straight ahead at 1.0 gives t=0.88.
			if(p > 0 && q < 4*R*R){
				t = Math.min(t, p-(float) Math.sqrt(4*R*R-q));
			}
		}
		zhunxing[0] = w.xOffset+t*ux;
		zhunxing[1] = w.yOffset+t*uy;
	}
}
