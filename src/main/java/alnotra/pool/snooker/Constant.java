/*
 * Table and ball sizes, the time step, pocket geometry, and small GL and geometry helpers; the bed
 * is BOTTOM_LENGTH by BOTTOM_WIDE, centred at (0, BOTTOM_YOFFSET).
 */
package alnotra.pool.snooker;

import javax.microedition.khronos.opengles.GL10;

public class Constant {
	public static final float BALL_R = 0.06f;
	public static final float TIME_SPAN = 0.02f;
	public static final float BOTTOM_LENGTH = 3.6f;
	public static final float BOTTOM_WIDE = 1.8f;
	public static final float BOTTOM_YOFFSET = 0;
	public static final float vBall = 2.5f;//最大击球速度
	public static final float intoEffentPoint = 0.04f;
	/**
	 * L is the half-length, T and B the top and bottom edges, and C and M the jaw offsets at the
	 * corner and middle pockets.
	 */
	static final float L = BOTTOM_LENGTH/2, T = BOTTOM_YOFFSET+BOTTOM_WIDE/2, B = BOTTOM_YOFFSET-BOTTOM_WIDE/2, C = 0.16f, M = 0.12f;
	//袋口两侧的点
	public static final float[][] edgePoint = {{-L, T-C}, {-L+C, T}, {-M, T}, {M, T}, {L-C, T}, {L, T-C},
		{-L, B+C}, {-L+C, B}, {-M, B}, {M, B}, {L-C, B}, {L, B+C}};
	/**
	 * Six pocket centres, three on each long edge, in the same order as the jaw pairs.
	 */
	public static final float[][] holePoint = {{-L, T}, {0, T}, {L, T}, {-L, B}, {0, B}, {L, B}};

	//平移到z深度处，使其在屏幕上与baseZ处的位置相同
	public static void glTranslatef_forZ(GL10 gl, float x, float y, float z, float baseZ){
		// Scaling x and y by z/baseZ keeps the projected screen position unchanged under the
		// perspective frustum.
		gl.glTranslatef(x*z/baseZ, y*z/baseZ, z);
	}
	public static float getScale_forZ(float z, float baseZ){
		return z/baseZ;
	}
	//圆心到线段的距离小于半径
	public static boolean IsCircleIntersectLineSeg(float cx, float cy, float r, float x1, float y1, float x2, float y2){
		float dx = x2-x1, dy = y2-y1, l = dx*dx+dy*dy;
		// t projects the centre onto the segment, clamped to [0,1] so the nearest point can be an
		// endpoint; a zero-length segment uses its start, and strict < means merely touching does
		// not count.
		float t = l == 0 ? 0 : Math.max(0, Math.min(1, ((cx-x1)*dx+(cy-y1)*dy)/l));
		float ex = x1+t*dx-cx, ey = y1+t*dy-cy;
		return ex*ex+ey*ey < r*r;
	}
}
