/*
 * Resolves ball-to-ball and ball-to-point contacts by changing velocities in place; each method
 * returns true only when it changed them.
 */
package alnotra.pool.snooker;

public class CollisionUtil {
	//两球相交且相互靠近时，交换连心线方向的速度（质量相等）
	public boolean collision(BallForControl a, BallForControl b){
		float nx = b.xOffset-a.xOffset, ny = b.yOffset-a.yOffset;
		// p is the relative velocity along the centre line over its squared length; p > 0 means
		// the balls are approaching, and moving p*n from a to b swaps their normal components. The
		// !(p>0) form also rejects NaN when the centres coincide.
		float p = ((a.vx-b.vx)*nx+(a.vy-b.vy)*ny)/(nx*nx+ny*ny);
		if(!a.isCollision(a, b) || !(p > 0)){
			return false;
		}
		a.vx -= p*nx; a.vy -= p*ny;
		b.vx += p*nx; b.vy += p*ny;
		for(BallForControl c : new BallForControl[]{a, b}){
			if(c.isMuqiuFistColl){//白球第一次碰撞，加上塞
				c.dealRed();
				c.isMuqiuFistColl = false;
			}
		}
		return true;
	}
	//球心在点的BALL_R以内且向点运动时，沿点到球心的方向反弹
	public boolean isCollisionPoint(float x, float y, BallForControl ball){
		float nx = ball.xOffset-x, ny = ball.yOffset-y, d = nx*nx+ny*ny;
		float p = (ball.vx*nx+ball.vy*ny)/d;
		if(d > Constant.BALL_R*Constant.BALL_R || !(p < 0)){
			return false;
		}
		// Reflects the component of velocity along the normal: v -= 2p·n.
		ball.vx -= 2*p*nx; ball.vy -= 2*p*ny;
		return true;
	}
}
