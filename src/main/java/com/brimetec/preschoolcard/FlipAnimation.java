/*
 * Turns a pair of views about their shared vertical centre line over 700 ms. Which face is visible
 * switches once the turn passes its midpoint. Call reverse before the animation starts to turn
 * back the other way.
 */
package com.brimetec.preschoolcard;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a card about its vertical axis. At the halfway point the face that was showing becomes
 * GONE and the other one VISIBLE, so the second half of the turn shows the other face.
 */
public class FlipAnimation extends Animation {
	/**
	 * This camera is reused on every frame. Saving and restoring around rotateY stops one frame's
	 * rotation from adding to the next.
	 */
	private final Camera camera = new Camera();
	private View fromView;
	private View toView;
	private float centerX;
	private float centerY;
	private boolean forward = true;

	public FlipAnimation(View fromView, View toView) {
		this.fromView = fromView;
		this.toView = toView;
		setDuration(700);
		setFillAfter(false);
		setInterpolator(new AccelerateDecelerateInterpolator());
	}

	/**
	 * Turns from the second view back to the first, in the other direction.
	 */
	public void reverse() {
		forward = false;
		View swap = toView;
		toView = fromView;
		fromView = swap;
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		centerX = width / 2f;
		centerY = height / 2f;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// With forward set, time 0.25 gives 45 degrees, negated to -45. Time 0.75 gives 135, minus
		// 180 is -45, negated to 45, so the incoming face is drawn turned toward the viewer rather
		// than from behind.
		float degrees = 180f * interpolatedTime;
		if (interpolatedTime >= 0.5f) {
			// The card is edge-on: swap the faces and show the second half from the other side.
			degrees -= 180f;
			fromView.setVisibility(View.GONE);
			toView.setVisibility(View.VISIBLE);
		}
		if (forward) {
			degrees = -degrees;
		}

		Matrix matrix = t.getMatrix();
		camera.save();
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();
		// Moves the pivot to the centre computed in initialize, so the card turns about its middle
		// and not its left edge.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
}
