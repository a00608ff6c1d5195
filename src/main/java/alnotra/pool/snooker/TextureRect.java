/*
 * Draws an axis-aligned textured quad centred on the origin, with positions derived from its
 * texture coordinates; the buffer and draw helpers are reused by the sphere mesh.
 */
package alnotra.pool.snooker;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

//以原点为中心的纹理矩形，顶点由纹理坐标(s,t)求出
public class TextureRect {
	FloatBuffer vb, tb;
	int texId;

	public TextureRect(float width, float height, float z, int texId, float[] texCoords){
		float[] v = new float[texCoords.length/2*3];
		for(int i=0;i<texCoords.length/2;i++){
			// s from 0 to 1 maps to x from -w/2 to w/2; t is flipped so t=0 lies at the top,
			// y=+h/2.
			v[i*3] = (texCoords[i*2]-0.5f)*width;
			v[i*3+1] = (0.5f-texCoords[i*2+1])*height;
			v[i*3+2] = z;
		}
		this.texId = texId;
		vb = buffer(v);
		tb = buffer(texCoords);
	}
	static FloatBuffer buffer(float[] a){
		// A direct buffer in native byte order, 4 bytes per float, rewound so GL reads it from the
		// start.
		FloatBuffer b = ByteBuffer.allocateDirect(a.length*4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		b.put(a).position(0);
		return b;
	}
	static void draw(GL10 gl, FloatBuffer vb, FloatBuffer tb, int texId, int n){
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vb);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, tb);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texId);
		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, n);
	}
	public void drawSelf(GL10 gl){
		// Always draws 6 vertices, so texCoords is expected to hold 12 values.
		draw(gl, vb, tb, texId, 6);
	}
}
