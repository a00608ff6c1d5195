/*
 * Builds a textured sphere mesh once into two direct buffers and draws it as plain triangles with
 * a texture id supplied by the caller.
 */
package alnotra.pool.snooker;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

//半径为BALL_R的纹理球，每20度一格
public class BallTextureByVertex {
	FloatBuffer vb, tb;
	/**
	 * 9 latitude bands times 18 longitude bands, with six vertices (two triangles) each, gives 972
	 * vertices.
	 */
	int n = 9*18*6;

	public BallTextureByVertex(){
		float[] v = new float[n*3], t = new float[n*2];
		int k = 0;
		// Bit 0 of q adds a row and q/2 adds a column, so 0,1,3 and 3,2,0 are the two triangles of
		// one cell; r=0 spans latitudes -90 to -70 degrees.
		for(int r=0;r<9;r++) for(int c=0;c<18;c++) for(int q : new int[]{0, 1, 3, 3, 2, 0}){
			int rr = r+(q&1), cc = c+q/2;
			double la = Math.toRadians(rr*20-90), lo = Math.toRadians(cc*20);
			v[k*3] = (float) (Constant.BALL_R*Math.cos(la)*Math.cos(lo));
			v[k*3+1] = (float) (Constant.BALL_R*Math.sin(la));
			v[k*3+2] = (float) (Constant.BALL_R*Math.cos(la)*Math.sin(lo));
			t[k*2] = cc/18f;
			// v is flipped so the south pole (rr=0) maps to t=1.
			t[k*2+1] = 1-rr/9f;
			k++;
		}
		vb = TextureRect.buffer(v);
		tb = TextureRect.buffer(t);
	}
	public void drawSelf(GL10 gl, int texId){
		TextureRect.draw(gl, vb, tb, texId, n);
	}
}
