/*
 * Models one ball on the table: its position in the table plane, its velocity, its rolling
 * orientation and whether it has been pocketed. It also draws the ball in several OpenGL passes.
 * Each call to go advances the ball by one time step. Within that step it checks, in order, other
 * balls through CollisionUtil, then the cushion spans, then the twelve jaw points in
 * Constant.edgePoint. It then either keeps the move or reverts it, and applies 0.988 friction.
 * Some draws copy the live position into xOffset2/yOffset2, which the shadow, halo, texture pass
 * and getters read. Once isRemoveFlag is set, drawing switches to a shrinking animation that ends
 * by setting isRemoveEnd.
 */
package alnotra.pool.snooker;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class BallForControl {
	/**
	 * Table-plane position; both constructors store their zOffset argument here, so y is the
	 * second table axis.
	 */
	float xOffset;
	float yOffset;
	float zOffset = -1.5f;
	float vx;//x方向速度
	float vy;//y方向速度
	float basexOffset;
	float baseyOffset;
	int texId;
	float xCollisionOffset;//碰撞时的b球心x坐标
	float yCollisionOffset;//碰撞时的b球心y坐标
	
	float angleX;
	float angleY;
	float angleZ;
	
	/**
	 * Rolling angle in degrees about (axisX, axisY, axisZ); go sets it to distance/BALL_R in
	 * radians, so rolling a distance of π·BALL_R shows 180°.
	 */
	float angleTemp;
	float distance;
	float axisX;
	float axisY;
	float axisZ=0f;
	/**
	 * Flat quad of side 2·BALL_R+0.1, built only by the first constructor and drawn by the texture
	 * passes.
	 */
	TextureRect texturerect;
	BallTextureByVertex btv;
	boolean isMuqiuFistColl=false;//球杆是否与白球碰撞过
	boolean isMuqiuFistColl2=false;//球杆是否是第几次与白球碰撞
	boolean isGoalBall=false;//是否要进袋的球
	public boolean isRemoveFlag=false;//是否已经被撞进球洞
	int intoHole=-1;
	public boolean isRemoveEnd=false;
	int ballNum;//这是第几个球
	/**
	 * Not set by either constructor, yet go writes to it on a ball hit and dealRed reads it, so it
	 * must be assigned before play.
	 */
	BaseSurfaceView mSurfaceView;
	BallWeight ballw = new BallWeight();
	/**
	 * Sinking-animation scale, capped at 1 by Math.min when drawn and reduced by 0.05 per drawn
	 * frame; from 1.1 it reaches 0.3 after about 16 frames.
	 */
	float sy=1.1f;
	
	/**
	 * Leaves btv null, so this ball is meant for the texture passes rather than drawSelf.
	 */
	public BallForControl(float xOffset, float zOffset, int texId, int num){
		super();
		this.xOffset = xOffset;
		this.yOffset = zOffset;
		this.basexOffset = xOffset;
		this.baseyOffset = zOffset;
		this.texId = texId;
		this.ballNum = num;
		texturerect = new TextureRect(Constant.BALL_R*2+0.1f, Constant.BALL_R*2+0.1f, 0, texId, new float[]{
				0.0f, 0.0f, 0,         1.0f, 1.0f, 1.0f,    1.0f, 1.0f, 1.0f,      0.0f, 0.0f, 0.0f,
		});
	}
	
	/**
	 * Position copied at the last drawSelf or drawSelfByTexture call; getters and the shadow and
	 * halo passes read this copy, not the live position.
	 */
	float xOffset2,yOffset2;//为了求圆心坐标
	//num 是第几个球
	public BallForControl(BallTextureByVertex btv,float xOffset, float zOffset, int texId, TextureRect ballshadow, int num){
		super();
		this.btv = btv;
		this.xOffset = xOffset;
		this.yOffset = zOffset;
		this.basexOffset = xOffset;
		this.baseyOffset = zOffset;
		this.texId = texId;
		this.ballshadow = ballshadow;
		this.angleTemp = (float) (Math.random()*360);
		this.axisX = (float) (Math.random()*3);
		this.axisY = (float) (Math.random()*2);
		this.axisZ = (float) (Math.random()*2);
		this.ballNum =  num;
	}
	private TextureRect ballshadow;
	
	public void drawSelf(GL10 gl){
		if(!isRemoveEnd){
			if(isRemoveFlag){
				drawIntoAnimal(gl);
			}else{
		gl.glPushMatrix();
		// Translates, applies the fixed rotations, then the rolling rotation, so the roll turns
		// the ball about its own centre.
		gl.glTranslatef(xOffset, yOffset, zOffset);
		xOffset2=xOffset; yOffset2=yOffset;//为了求圆心坐标
		gl.glRotatef(this.angleX, 1, 0, 0);
		gl.glRotatef(this.angleY, 0, 1, 0);
		gl.glRotatef(this.angleZ, 0, 0, 1);
		if(angleTemp!=0){
			gl.glRotatef(angleTemp, axisX, axisY, axisZ);
		}
		btv.drawSelf(gl, texId);
		gl.glPopMatrix();
		}
		}
	}
	 
	public void drawSelfByTexture(GL10 gl, int layer){
		if(!isRemoveEnd){
			if(isRemoveFlag){
				drawIntoAnimalByTexture(gl);
			}else{
		gl.glPushMatrix();
		// Places the quad at the position copied on the previous draw before refreshing the copy;
		// each layer adds 0.01 in z so passes stack without overlapping.
		Constant.glTranslatef_forZ(gl, xOffset2, yOffset2, zOffset+0.22f+layer*0.01f, zOffset);//为解决碰撞计算，需这样变化
		xOffset2=xOffset; yOffset2=yOffset;//为了求圆心坐标
		this.texturerect.drawSelf(gl);
		gl.glPopMatrix();
			}
		}
	}
	
	public void drawIntoAnimal(GL10 gl){
		gl.glPushMatrix();
		gl.glTranslatef(xOffset, yOffset, zOffset);
		xOffset2=xOffset; yOffset2=yOffset;//为了求圆心坐标
		gl.glRotatef(90, 1, 0, 0);
		gl.glRotatef(90, 0, 1, 0);
		gl.glScalef(Math.min(1, sy),Math.min(1, sy) , Math.min(1, sy));
		// drawIntoAnimalByTexture decrements the same sy, so when both removal draws run each
		// frame the shrink finishes twice as fast.
		sy-=0.05f;
		// Ends the animation; after this both draw methods skip the ball entirely.
		if(sy<=0.3f){
			isRemoveEnd=true;
			sy=1.5f;
		}
		this.btv.drawSelf(gl, texId);
		gl.glPopMatrix();
	}
	
	public void drawIntoAnimalByTexture(GL10 gl){
		gl.glPushMatrix();
		gl.glTranslatef(xOffset, yOffset, zOffset);
		xOffset2=xOffset; yOffset2=yOffset;//为了求圆心坐标
		gl.glScalef(Math.min(1, sy),Math.min(1, sy) , Math.min(1, sy));
		sy-=0.05f;
		if(sy<=0.3f){
			isRemoveEnd=true;
			sy=1.5f;
		}
		this.texturerect.drawSelf(gl);
		gl.glPopMatrix();
	}
	
	public void drawShadow(GL10 gl, int layer){
		if(!isRemoveFlag){
		gl.glPushMatrix();
		Constant.glTranslatef_forZ(gl, xOffset2, yOffset2, zOffset + (Constant.BALL_R*2) + layer*0.01f, zOffset);
		// The y scale is computed at a 5·BALL_R height rather than 2·BALL_R, so the shadow is
		// scaled differently along y than along x.
		gl.glScalef(Constant.getScale_forZ(zOffset + (Constant.BALL_R*2) + layer*0.01f, zOffset), Constant.getScale_forZ(zOffset + (Constant.BALL_R*5) + layer*0.01f, zOffset), 1);

		this.ballshadow.drawSelf(gl);
		gl.glPopMatrix();
		}
	}
	
	/**
	 * Pulse value shared by every ball; each shanshou call lowers it by 0.005 until it reaches
	 * 0.5, then it jumps back to 1, giving a cycle of about 100 calls.
	 */
	static float ss = 1;
	public static void shanshou(){
		if(ss>0.5){
			ss-=0.005;
		}else{
			ss = 1;
		}
	}
	public void drawBaiquan(GL10 gl, int layer, TextureRect txt){
		// Drawn only while ss ≥ 0.7, about the first 60 calls of each cycle; alpha ss²/2 fades
		// from 0.5 to 0.245.
		if(!isRemoveFlag&&!(ss<0.7)){
		gl.glPushMatrix();
		Constant.glTranslatef_forZ(gl, xOffset2, yOffset2, zOffset + layer*0.01f, zOffset);
		gl.glScalef(Constant.getScale_forZ(zOffset + layer*0.01f, zOffset)*ss, Constant.getScale_forZ(zOffset + layer*0.01f, zOffset)*ss, 1);
		gl.glColor4f(1, 1, 1, ss*ss/2);
		txt.drawSelf(gl);
		// Restores opaque white so later draws are not tinted.
		gl.glColor4f(1, 1, 1, 1);
		gl.glPopMatrix();
		}
	}
	
	//判断球与球是否碰撞
	public boolean isCollison(ArrayList<BallForControl> ballAl) {
		for(int i=0;i<ballAl.size();i++){
			BallForControl bfcL=ballAl.get(i);
			if(bfcL==this||bfcL.isRemoveFlag==true){
				continue;
			}
			if(isCollision(this, bfcL)){
				return  true;
			}
		}
		return false;
	}

	public boolean isCollision(BallForControl a,BallForControl b){	
		float BAx = a.xOffset-b.xOffset;
	   float BAy = a.yOffset-b.yOffset;
		// Compares squared distance with (2·BALL_R)² = 4·BALL_R² to avoid a square root; balls
		// exactly touching count as colliding.
		if(BAx*BAx+BAy*BAy>(Constant.BALL_R*4*Constant.BALL_R)){
			return false;
		}
	   return  true;
	}
	
	/**
	 * Returns true when the ball is removed, has stopped, or moved freely; returns false when this
	 * step hit a ball, a cushion or a jaw.
	 */
	public boolean go(ArrayList<BallForControl> ballAl, CollisionUtil cu){
		if(isRemoveFlag){
			return true;
		}
		float vTotal=vx*vx+vy*vy;
		// Speed squared below about 0.01 (speed about 0.1) stops the ball outright and clears the
		// accumulated roll distance.
		if(vTotal<0.010000001f){
			distance=0;//无论一次位移大小，都不足以产生转动，故设0，以前可能累计了一些。
			vx=0;vy=0;
			return true;//距离不足，中止
		}
		float tempX=xOffset;
		float tempY=yOffset;
		xOffset += vx*Constant.TIME_SPAN;
		yOffset += vy*Constant.TIME_SPAN;
		
		if(isMuqiuFistColl==true&&this.ballNum==0){//若球杆与白球碰撞过，则一直判断
			float[] d = Cue.getzhunxing();
			// For the cue ball after a stroke, tests whether the point from Cue.getzhunxing lies
			// in the box spanned by this step; moving (0,0)→(0.1,0.05) catches the point
			// (0.05,0.02).
			if((d[0]>=Math.min(xOffset, tempX)&&d[0]<=Math.max(xOffset, tempX))
					&&(d[1]>=Math.min(yOffset, tempY)&&d[1]<=Math.max(yOffset, tempY))){
				isMuqiuFistColl2=true;
			}else{//若与白止线（木球）不碰撞，应继续移动
				isMuqiuFistColl2=false;
			}
		}
		
		//判断与其它球碰撞
		boolean flag=false;
		// Only the first ball that cu.collision reports is handled; the first object ball hit in a
		// shot is recorded once, while isFistCollisionBall is still true.
		for(int i=0,size=ballAl.size();i<size;i++){
			BallForControl bfcL=ballAl.get(i);
			if(bfcL==this||bfcL.isRemoveFlag){
				continue;
			}
			if(cu.collision(this, bfcL)){
				flag=true;
				mSurfaceView.isStartSuccess=true;
				if(mSurfaceView.isFistCollisionBall==true){//若是第一次碰
					mSurfaceView.fistCollisionBall=bfcL.ballNum;//记录本次碰到球的序号
					mSurfaceView.isFistCollisionBall=false;//设为已经碰过
				}
				break;
			}
		}
		if(!flag){//与其它球没有碰撞则继续判断是否与边框碰撞
			// A ball well inside the rectangle inset by BALL_R cannot touch a rail or a jaw, so
			// those checks are skipped.
			if(xOffset > -Constant.BOTTOM_LENGTH/2+Constant.BALL_R && xOffset < Constant.BOTTOM_LENGTH/2-Constant.BALL_R
					&& (yOffset > -Constant.BOTTOM_WIDE/2+Constant.BALL_R+Constant.BOTTOM_YOFFSET) && (yOffset < Constant.BOTTOM_WIDE/2-Constant.BALL_R+Constant.BOTTOM_YOFFSET) ){
			
			}else{
			if(yOffset>=Constant.edgePoint[1][1]-Constant.BALL_R && ((xOffset>Constant.edgePoint[1][0] && xOffset<Constant.edgePoint[2][0])
					|| ( xOffset>Constant.edgePoint[3][0] && xOffset<Constant.edgePoint[4][0]))){
				flag=true;
				// Uses Math.abs rather than negation so the velocity points away from the rail
				// even if the ball still overlaps it on the next step.
				vy=-Math.abs(vy);
			}
			else if(yOffset < Constant.edgePoint[7][1]+Constant.BALL_R && ((xOffset>Constant.edgePoint[1][0] && xOffset<Constant.edgePoint[2][0])
					|| ( xOffset>Constant.edgePoint[3][0] && xOffset<Constant.edgePoint[4][0]))){
				flag=true;
				vy=Math.abs(vy);
			}
			else if(xOffset<Constant.edgePoint[0][0]+Constant.BALL_R && (yOffset>Constant.edgePoint[6][1] && yOffset<Constant.edgePoint[0][1])){
				flag=true;
				vx=Math.abs(vx);
			}
			else if(xOffset>Constant.edgePoint[5][0]-Constant.BALL_R && (yOffset>Constant.edgePoint[6][1] && yOffset<Constant.edgePoint[0][1])){
				flag=true;
				vx=-Math.abs(vx);
			}
			if(flag){
				//如果碰到边且球杆与白球碰过，将球移到准星位置并加上塞的速度
				if(isMuqiuFistColl==true){
					float[] d = Cue.getzhunxing();
					xOffset=d[0];
					yOffset=d[1];
					dealRed();
					vx = vx * 0.988f;
					vy = vy * 0.988f;
					this.isMuqiuFistColl=false;//回复球杆与白球相碰为false,为下次更改白球轴向做准备
					return false;
				}
			}
			}
		}
		if(!flag){
			if(xOffset > -Constant.BOTTOM_LENGTH/2+Constant.BALL_R && xOffset < Constant.BOTTOM_LENGTH/2-Constant.BALL_R
					&& (yOffset > -Constant.BOTTOM_WIDE/2+Constant.BALL_R+Constant.BOTTOM_YOFFSET) && (yOffset < Constant.BOTTOM_WIDE/2-Constant.BALL_R+Constant.BOTTOM_YOFFSET) ){
			
			}else{
			//判断与球洞碰撞，若与洞碰，则反弹
			for(int i=0;i<12;i++){
				// The first jaw touched deflects the velocity through resetV; the moved position
				// is kept, not reverted.
				if(this.colliseHole(i,Constant.edgePoint[i],xOffset,yOffset,cu)){
					resetV(i);
					if(isMuqiuFistColl==true){
						isMuqiuFistColl=false;
					}
					vx = vx * 0.988f;
					vy = vy * 0.988f;
					return false;
				}
			}
			}
		}
		if(!flag){//与其它和边都没有碰撞则继续前进
			distance+=(float) (Constant.TIME_SPAN*Math.sqrt(vTotal));
			angleTemp=(float) Math.toDegrees(distance/Constant.BALL_R);
			// The roll axis (-vy, vx) is perpendicular to the motion; moving along +x with vx=1,
			// vy=0 gives axis (0,1).
			axisX=-vy;//往x方向走，即y方向为轴
			axisY=vx;
			// Each step keeps 98.8% of the speed; after 100 steps 0.988¹⁰⁰ ≈ 0.30 of it remains.
			vx = vx * 0.988f;
			vy = vy * 0.988f;
			return true;
		}else{
			// Undoes the move so the ball does not rest overlapping what it hit.
			xOffset=tempX;
			yOffset=tempY;
			vx = vx * 0.988f;
			vy = vy * 0.988f;
			// A ball that is nearly stopped after a hit is clamped inside the rectangle inset by
			// BALL_R, so it does not come to rest in a rail.
			if((vx*vx+vy*vy) < 0.010000001f){
				xOffset = Math.min(Constant.BOTTOM_LENGTH/2-Constant.BALL_R, xOffset);
				xOffset = Math.max(-Constant.BOTTOM_LENGTH/2+Constant.BALL_R, xOffset);
				yOffset = Math.max(-Constant.BOTTOM_WIDE/2+Constant.BOTTOM_YOFFSET+Constant.BALL_R, yOffset);
				yOffset = Math.min(Constant.BOTTOM_WIDE/2+Constant.BOTTOM_YOFFSET-Constant.BALL_R, yOffset);
			}
			return false;
		}
	}
	
	/**
	 * For jaws 0,1,4,5,6,7,10,11, first rules out moves heading away or already past the jaw, then
	 * tests the ball circle against a 0.2-long diagonal segment from the jaw point; jaws 2,3,8,9
	 * instead test the jaw point and one point offset by 0.0667 diagonally.
	 */
	private boolean colliseHole(int i, float[] hole, float ballx, float bally, CollisionUtil cu){
		float hole_x = hole[0];
		float hole_y = hole[1];
		if(i==0){
			// Example: vx=-1, vy=2 satisfies vy ≥ -vx, so the ball is leaving steeply and jaw 0 is
			// ignored.
			if(vx<0 && vy>0 && vy>=-vx) return false;
			if(bally <= hole_y) return false;
			if(vx>0 && vy>0) return false;
			if(Constant.IsCircleIntersectLineSeg(ballx, bally, Constant.BALL_R, hole_x, hole_y, hole_x-0.2f, hole_y+0.2f)){
				return true;
			}
		}
		if(i==5){
			if(vx>0 && vy>0 && vy>=vx) return false;
			if(bally <= hole_y) return false;
			if(vx<0 && vy>0) return false;
			if(Constant.IsCircleIntersectLineSeg(ballx, bally, Constant.BALL_R, hole_x, hole_y, hole_x+0.2f, hole_y+0.2f)){
				return true;
			}
		}
		if(i==1){
			if(vx<0 && vy>0 && vy<=-vx) return false;
			if(ballx >= hole_x) return false;
			if(vx<0 && vy<0) return false;
			if(Constant.IsCircleIntersectLineSeg(ballx, bally, Constant.BALL_R, hole_x, hole_y, hole_x-0.2f, hole_y+0.2f)){
				return true;
			}
		}
		if(i==7){
			if(vx<0 && vy<0 && (-vy)<=(-vx)) return false;
			if(ballx >= hole_x) return false;
			if(vx<0 && vy>0) return false;
			if(Constant.IsCircleIntersectLineSeg(ballx, bally, Constant.BALL_R, hole_x, hole_y, hole_x-0.2f, hole_y-0.2f)){
				return true;
			}
		}
			
		if(i==2){
			if(cu.isCollisionPoint(Constant.edgePoint[i][0], Constant.edgePoint[i][1], this) ||
					cu.isCollisionPoint(Constant.edgePoint[i][0]+0.06666667f, Constant.edgePoint[i][1]+0.06666667f, this)){
				return true;
			}
		}else if(i==8){
			if(cu.isCollisionPoint(Constant.edgePoint[i][0], Constant.edgePoint[i][1], this) ||
					cu.isCollisionPoint(Constant.edgePoint[i][0]+0.06666667f, Constant.edgePoint[i][1]-0.06666667f, this)){
				return true;
			}
		}else if(i==3){
			if(cu.isCollisionPoint(Constant.edgePoint[i][0], Constant.edgePoint[i][1], this) ||
					cu.isCollisionPoint(Constant.edgePoint[i][0]-0.06666667f, Constant.edgePoint[i][1]+0.06666667f, this)){
				return true;
			}
		}else if(i==9){
			if(cu.isCollisionPoint(Constant.edgePoint[i][0], Constant.edgePoint[i][1], this) ||
					cu.isCollisionPoint(Constant.edgePoint[i][0]-0.06666667f, Constant.edgePoint[i][1]-0.06666667f, this)){
				return true;
			}
		}else{
		
		if(i==4){
			if(vx>0 && vy>0 && vy<=vx) return false;
			if(ballx <= hole_x) return false;
			if(vx>0 && vy<0) return false;
			if(Constant.IsCircleIntersectLineSeg(ballx, bally, Constant.BALL_R, hole_x, hole_y, hole_x+0.2f, hole_y+0.2f)){
				return true;
			}
		}
		if(i==10){
			if(vx>0 && vy<0 && (-vy)<=(vx)) return false;
			if(ballx <= hole_x) return false;
			if(vx>0 && vy>0) return false;
			if(Constant.IsCircleIntersectLineSeg(ballx, bally, Constant.BALL_R, hole_x, hole_y, hole_x+0.2f, hole_y-0.2f)){
				return true;
			}
		}
		if(i==6){
			if(vx<0 && vy<0 && (-vy)>=(-vx)) return false;
			if(bally >= hole_y) return false;
			if(vx>0 && vy<0) return false;
			if(Constant.IsCircleIntersectLineSeg(ballx, bally, Constant.BALL_R, hole_x, hole_y, hole_x-0.2f, hole_y-0.2f)){
				return true;
			}
		}
		if(i==11){
			if(vx>0 && vy<0 && (-vy)>=(vx)) return false;
			if(bally >= hole_y) return false;
			if(vx<0 && vy<0) return false;
			if(Constant.IsCircleIntersectLineSeg(ballx, bally, Constant.BALL_R, hole_x, hole_y, hole_x+0.2f, hole_y-0.2f)){
				return true;
			}
		}
		}
		return false;
	}
	
	/**
	 * Reflects the velocity off the jaw segment tested in colliseHole. Segments along y=-x (jaws
	 * 0,1,10,11) map (vx,vy) to (-vy,-vx), so (1,-2) becomes (2,-1). Segments along y=x (jaws
	 * 4,5,6,7) swap the two components.
	 */
	private void resetV(int i){
		float temp = vx;
		switch(i){
		case 0:
		case 1:
		case 10:
		case 11:vx = -vy;
				vy = -temp;break;
		case 5:
		case 4:
		case 6:
		case 7:vx = vy;
				vy = temp;break;
		case 2:
		case 3:
		case 8:
		case 9:break;
		}
	}
	
	public void dealRed(){
		// Adds spin once after a stroke. red_finaly pushes along the cue direction (cos, sin of
		// Cue.angleY) scaled by 0.3/1.6, and red_finalx pushes across it (sin, -cos) scaled by
		// 0.2/1.6.
		if(isMuqiuFistColl==true && (mSurfaceView.red_finaly != 0 || mSurfaceView.red_finalx !=0)){
		vx += (float) (Constant.vBall * Math.cos(Math.toRadians(Cue.angleY)) * (mSurfaceView.red_finaly/1.6) * 0.3);
		vy += (float) (Constant.vBall * Math.sin(Math.toRadians(Cue.angleY)) * (mSurfaceView.red_finaly/1.6) * 0.3);
		
		vx += (float) (Constant.vBall * Math.sin(Math.toRadians(Cue.angleY)) * (mSurfaceView.red_finalx/1.6) * 0.2);
		vy += (float) (Constant.vBall * Math.cos(Math.toRadians(Cue.angleY)) * (-mSurfaceView.red_finalx/1.6) * 0.2);
		this.isMuqiuFistColl=false;
		}
	}
	
	public float calculateWeight(int type, MyAISurfaceView mv){
		ballw.calculateWeight(this, type, mv);
		return ballw.weight;
	}
	public float[] calculateWeightForSBai(int type, MyAISurfaceView mv){
		return ballw.calculateWeightForSBai(this, type, mv);
	}
	
	public float[] calculateWeightFor(int type, MyAISurfaceView mv){
		return ballw.calculateWeightForEdge(this, type, mv);
	}
	
	public float calculateWeight1(int type){
		ballw.calculateWeight1(this, type);
		return ballw.weight;
	}
	public float[] calculateWeightForSBai1(int type){
		return ballw.calculateWeightForSBai1(this, type);
	}
	
	public float[] calculateWeightFor1(int type){
		return ballw.calculateWeightForEdge1(this, type);
	}
	
	/**
	 * Returns the position copied at the last draw, which can lag the live physics position by a
	 * step.
	 */
	public float getxOffset() {
		return xOffset2;
	}
	public float getyOffset() {
		return yOffset2;
	}
	public float getzOffset() {
		return zOffset;
	}
	public boolean isRemoveFlag() {
		return isRemoveFlag;
	}
	public void setRemoveFlag(boolean isRemoveFlag) {
		this.isRemoveFlag = isRemoveFlag;
	}
	
	/**
	 * Picks the nearest of the six holePoint entries by squared distance, with ties keeping the
	 * lower index. It then places the ball beside that hole, offset by BALL_R plus
	 * intoEffentPoint: 0.9 of intoEffentPoint diagonally for holes 0,2,3,5, and the full amount
	 * along y only for holes 1 and 4.
	 */
	public void getIntoHole(){
		float length = (xOffset-Constant.holePoint[0][0])*(xOffset-Constant.holePoint[0][0])+
		(yOffset-Constant.holePoint[0][1])*(yOffset-Constant.holePoint[0][1]);
		int h = 0;
		for(int i=1;i<6;i++){
			float l = (xOffset-Constant.holePoint[i][0])*(xOffset-Constant.holePoint[i][0])+
			(yOffset-Constant.holePoint[i][1])*(yOffset-Constant.holePoint[i][1]);
			if(l<length){
				length = l;
				h=i;
			}
		}
		if(h==0){
			xOffset = Constant.holePoint[0][0]-Constant.BALL_R-Constant.intoEffentPoint*0.9f;
			yOffset = Constant.holePoint[0][1]+Constant.BALL_R+Constant.intoEffentPoint*0.9f;
		}else if(h==1){
			xOffset = Constant.holePoint[1][0];
			yOffset = Constant.holePoint[1][1]+Constant.intoEffentPoint+Constant.BALL_R;
			
		}else if(h==2){
			xOffset = Constant.holePoint[2][0]+Constant.BALL_R+Constant.intoEffentPoint*0.9f;
			yOffset = Constant.holePoint[2][1]+Constant.BALL_R+Constant.intoEffentPoint*0.9f;
			
		}else if(h==3){
			xOffset = Constant.holePoint[3][0]-Constant.BALL_R-Constant.intoEffentPoint*0.9f;
			yOffset = Constant.holePoint[3][1]-Constant.BALL_R-Constant.intoEffentPoint*0.9f;
			
		}else if(h==4){
			xOffset = Constant.holePoint[4][0];
			yOffset = Constant.holePoint[4][1]-Constant.intoEffentPoint-Constant.BALL_R;
			
		}else if(h==5){
			xOffset = Constant.holePoint[5][0]+Constant.BALL_R+Constant.intoEffentPoint*0.9f;
			yOffset = Constant.holePoint[5][1]-Constant.BALL_R-Constant.intoEffentPoint*0.9f;
			
		}
	}
}
