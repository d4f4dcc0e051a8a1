/*
 * Moves one frame image along a curve and draws it at the current point. start sets the route,
 * target and frame without moving. moveToTarget, setPoints, returnTo or moveToRandom then load two
 * control points and set it moving, and update advances progress each frame until it reaches 1.
 * Moves begun by returnTo or moveToRandom set finished on arrival.
 */
package com.b.a.ui.game;

import com.badlogic.gdx.math.ac;
import com.badlogic.gdx.math.aj;
import com.cymetec.client.common.Assets;
import com.b.a.table.SeatView;
import com.lantafen.meld.BezierCurve;

public class PathMover {

    private float drawX;
    private float drawY;
    private float progress;
    private boolean moving = false;
    private boolean returning = false;
    public boolean finished = false;
    private int slot = -1;
    SeatView route = null;
    public int index = -1;
    aj target = null;

    private com.badlogic.gdx.graphics.g2d.aj frame = Assets.getInstance().moverFrames[0];
    /**
     * Taken from moverFrames[0] when the object is built; start changes frame but not these two
     * values.
     */
    private float halfWidth = frame.q;
    private float halfHeight = frame.r;
    private BezierCurve curve = new BezierCurve(new aj[]{new aj(0, 0)});

    public final void moveToTarget() {
        // Does not reset progress; it relies on progress being 0, either from start or from the
        // end of the last move.
        curve.setControlPoints(new aj[]{new aj(route.ax - halfWidth / 2, route.ay - halfHeight / 2), new aj(target.d, target.e)});
        moving = true;
    }

    public final void update(float delta) {
        if (moving) {
            // At 1.5 per unit of delta, a move lasts about 0.67 units; for example, 40 frames at a
            // delta of 1/60.
            this.progress = (float) (this.progress + 1.5 * delta);
            
            BezierCurve curve = this.curve;
            float progress = this.progress;
            curve.tempPointA.a(curve.speed, curve.progress);
            float x = 0.0F;
            float y = 0.0F;
            // Bernstein-weighted sum of the control points at the current progress
            for (int i = 0; i <= curve.order; i++) {
                float coefficient = curve.coefficients[i];
                x = (float) (x + coefficient * Math.pow(1.0F - progress, curve.order - i) * Math.pow(progress, i) * curve.controlPoints[i].d);
                y = (float) (y + coefficient * Math.pow(1.0F - progress, curve.order - i) * Math.pow(progress, i) * curve.controlPoints[i].e);
            }
            // The evaluated point is stored in the curve's speed and progress fields, then copied
            // to drawX and drawY. tempPointA was loaded with the previous point before the loop.
            curve.speed = x;
            curve.progress = y;
            curve.tempPointB.a(curve.speed, curve.progress).b(curve.tempPointA);
            drawX = this.curve.speed;
            drawY = this.curve.progress;
            // progress is not clamped, so the last step evaluates at the first value that reaches
            // or passes 1, then stops and resets to 0.
            if (this.progress >= 1) {
                moving = false;
                this.progress = 0;
                if (returning) {
                    finished = true;
                }
                
            }
        }
    }

    public final void start(SeatView player, aj target, int slot, int cardId) {
        this.progress = 0;
        this.slot = slot;
        this.moving = false;
        this.returning = false;
        this.route = player;
        this.index = cardId;
        this.frame = Assets.getInstance().moverFrames[cardId];
        this.target = target;
    }

    public final void draw(com.badlogic.gdx.graphics.g2d.d batch) {
        batch.a(frame, drawX, drawY);
    }

    public final void returnTo(aj start) {
        this.progress = 0;
        curve.setControlPoints(new aj[]{new aj(drawX, drawY),
            new aj(start.d, start.e)});
        moving = true;
        returning = true;
    }

    public final void setPoints(aj start, aj target) {
        this.progress = 0;
        curve.setControlPoints(new aj[]{new aj(start.d, start.e),
            new aj(target.d, target.e)});
        moving = true;
    }

    public final void moveToRandom() {
        this.progress = 0;
        // The end point comes from ac.a over the route's span, inset by 20 on each side and by
        // halfWidth or halfHeight at the far end. With ax 100, az 200 and halfWidth 30, the x
        // range is 20 to 150.
        curve.setControlPoints(new aj[]{new aj(drawX,drawY),
            new aj(ac.a(route.ax - route.az / 2 + 20, route.ax + route.az / 2 - halfWidth - 20),
             ac.a(route.ay - route.aA / 2 + 20, route.ay + route.aA / 2 - halfHeight - 20))});
        moving = true;
        returning = true;
    }

}
