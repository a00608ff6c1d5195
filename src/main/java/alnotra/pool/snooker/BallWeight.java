/*
 * Scores candidate computer shots at one object ball. For each pocket with a clear path from the
 * ball, it tries the direct shot and, if asked, four one-rail routes, and keeps the best weight
 * together with its aim point. The weight is the cut-angle cosine divided by the ball-to-pocket
 * distance and by the cue-to-aim distance. The wrappers differ only in where the ball list comes
 * from and whether rails are tried; two of them also store the weight in the field.
 */
package alnotra.pool.snooker;

import java.util.ArrayList;

//电脑击球的权重：切球角的余弦除以两段路程
public class BallWeight {
	public float weight;

	public void calculateWeight(BallForControl b, int type, MyAISurfaceView mv){
		weight = weigh(b, type, mv.ballAl, false)[0];
	}
	public float[] calculateWeightForSBai(BallForControl b, int type, MyAISurfaceView mv){
		return weigh(b, type, mv.ballAl, false);
	}
	public float[] calculateWeightForEdge(BallForControl b, int type, MyAISurfaceView mv){
		return weigh(b, type, mv.ballAl, true);
	}
	public void calculateWeight1(BallForControl b, int type){
		weight = weigh(b, type, b.mSurfaceView.ballAl, false)[0];
	}
	public float[] calculateWeightForSBai1(BallForControl b, int type){
		return weigh(b, type, b.mSurfaceView.ballAl, false);
	}
	public float[] calculateWeightForEdge1(BallForControl b, int type){
		return weigh(b, type, b.mSurfaceView.ballAl, true);
	}

	//{权重, 瞄准点}：直接打时瞄准点为白球要到的G，一库时为G关于向内移R的边线的镜像
	float[] weigh(BallForControl b, int type, ArrayList<BallForControl> al, boolean rail){
		float[] r = {0, 0, 0};
		BallForControl w = al.get(0);
		// Returns all zeros for the cue ball, a pocketed ball, or a ball outside the given group.
		if(b == w || b.isRemoveFlag || !BaseSurfaceView.mine(b.ballNum, type)){
			return r;
		}
		float R = Constant.BALL_R, X = Constant.BOTTOM_LENGTH/2-R, W = Constant.BOTTOM_WIDE/2-R, Y = Constant.BOTTOM_YOFFSET;
		for(float[] h : Constant.holePoint){
			// d is the distance from the ball to the pocket and (ux,uy) the unit vector towards
			// it; G lies 2R behind the ball on that line, where the cue ball's centre must be at
			// contact.
			float d = (float) Math.hypot(h[0]-b.xOffset, h[1]-b.yOffset), ux = (h[0]-b.xOffset)/d, uy = (h[1]-b.yOffset)/d;
			float gx = b.xOffset-2*R*ux, gy = b.yOffset-2*R*uy;
			if(!clear(al, b, b.xOffset, b.yOffset, h[0], h[1])){
				continue;
			}
			// With rail false only i=4, the direct shot, runs; i=0 and 1 mirror G across the right
			// and left inset rails, 2 and 3 across the top and bottom ones.
			for(int i=rail ? 0 : 4;i<5;i++){
				//i<4时白球先到边线上的点P，再到G
				float ax = gx, ay = gy, px = w.xOffset, py = w.yOffset;
				if(i < 2){
					ax = 2*(i == 0 ? X : -X)-gx;
					px = (ax+gx)/2;
					// P is where the straight line to the mirror point A crosses the rail: with
					// the cue at (0,0), G at (1,0.5) and X=1.74, A=(2.48,0.5) and P=(1.74,≈0.351).
					py = w.yOffset+(px-w.xOffset)/(ax-w.xOffset)*(ay-w.yOffset);
				}else if(i < 4){
					ay = 2*(Y+(i == 2 ? W : -W))-gy;
					py = (ay+gy)/2;
					px = w.xOffset+(py-w.yOffset)/(ay-w.yOffset)*(ax-w.xOffset);
				}
				// e is the whole route length, which equals cue to P plus P to G; c is only the
				// last leg, used to normalise the cosine.
				float e = (float) Math.hypot(ax-w.xOffset, ay-w.yOffset), c = (float) Math.hypot(gx-px, gy-py);
				float cos = ((gx-px)*ux+(gy-py)*uy)/c, wt = cos/(e*d);
				// cos > 0 rejects cuts beyond 90 degrees; P must lie within the inset rails, and
				// both legs must be clear.
				if(cos > 0 && wt > r[0] && Math.abs(px) <= X && Math.abs(py-Y) <= W
						&& clear(al, b, w.xOffset, w.yOffset, px, py) && clear(al, b, px, py, gx, gy)){
					r = new float[]{wt, ax, ay};
				}
			}
		}
		return r;
	}
	//除白球和b外，没有球在路径的2R以内
	static boolean clear(ArrayList<BallForControl> al, BallForControl b, float x1, float y1, float x2, float y2){
		for(BallForControl c : al){
			if(c != b && c != al.get(0) && !c.isRemoveFlag && Constant.IsCircleIntersectLineSeg(c.xOffset, c.yOffset, 2*Constant.BALL_R, x1, y1, x2, y2)){
				return false;
			}
		}
		return true;
	}
}
