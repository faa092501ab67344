/*
 * Draws the scanner overlay above a camera preview: a dimmed mask outside the scan frame, thick
 * corner brackets, and either a semi-transparent result image or an animated grid swept by a
 * gradient band. setZxingConfig must run before the first draw because it creates the paints that
 * onDraw uses, and setCameraManager must run before anything is drawn at all. Each onDraw reloads
 * the shared frame field from CameraManager, and the helper methods read that field. On the first
 * frame that has valid rects, onDraw also creates the cached paths, gradients and two repeating
 * animators, whose update listeners keep calling invalidate. Candidate points are shared between
 * addPossibleResultPoint and drawPoint through lists that are locked on the list object itself.
 */
package com.pelvevik.modulebase.widget.capture.twodimcodeview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.google.zxing.ResultPoint;
import com.pelvevik.modulebase.R;
import com.pelvevik.modulebase.widget.capture.bean.ZxingConfig;
import com.pelvevik.modulebase.widget.capture.camera.CameraManager;

import java.util.ArrayList;
import java.util.List;

public final class ViewfinderView extends View {
	/**
	 * 激光动画
	 */
	private static final long ANIMATION_DELAY = 80L;

	/**
	 * Alpha of 0xA0 (160 of 255) for current candidate points and the result bitmap; points from
	 * the previous batch use half of it (80).
	 */
	private static final int CURRENT_POINT_OPACITY = 0xA0;
	/**
	 * Cap on buffered candidate points; addPossibleResultPoint trims the list back to the newest
	 * half once this is exceeded.
	 */
	private static final int MAX_RESULT_POINTS = 20;
	/**
	 * Circle radius in pixels for current points; points from the previous batch are drawn at half
	 * this radius.
	 */
	private static final int POINT_SIZE = 6;
	/**
	 * 相机
	 */
	private CameraManager cameraManager;
	/**
	 * 画笔
	 */
	private Paint paint;
	private Paint reactPaint;// 绘制取景框四个角的画笔
	private Paint frameLinePaint;// 绘制取景框边框的画笔
	private Paint scanLinePaint;//扫线画笔
	private Bitmap resultBitmap;// 绘制扫码完成后的矩形图片
	/**
	 * 绘制时遮罩的颜色
	 */
	private int maskColor = ContextCompat.getColor(getContext(), R.color.viewfinder_mask);
	private int resultColor = ContextCompat.getColor(getContext(), R.color.result_view);
	/**
	 * 绘制可能的结果点的颜色
	 */
	private int resultPointColor = ContextCompat.getColor(getContext(), R.color.possible_result_points);
	/**
	 * Points gathered since the last drawPoint call; drawPoint swaps in a fresh list and moves
	 * this one to lastPossibleResultPoints.
	 */
	private List<ResultPoint> possibleResultPoints = new ArrayList<>(10);
	/**
	 * Previous batch, drawn faded once and then dropped; null means there is nothing to fade.
	 */
	private List<ResultPoint> lastPossibleResultPoints = null;
	private int reactColor;// 矩形4个角边的颜色
	/*矩形边框的颜色*/
	private int scanLineColor;
	@SuppressWarnings("all")
	private int frameLineColor = Color.WHITE;
	/**
	 * Replaced on every onDraw from cameraManager.getFramingRect(); the init helpers and drawing
	 * helpers all read it.
	 */
	private Rect frame;// 显示的矩形区域
	/**
	 * Written by valueAnimator on each tick, with values running from the frame's real top to its
	 * real bottom.
	 */
	private int scanLineTop;//扫线的顶端距离
	private ZxingConfig config;//zxingconfig类

	// 边界boundary相关参数
	private int mBoundaryColor = Color.WHITE;//边界颜色
	private float mBoundaryStrokeWidth = 8;//边界宽度
	private Path mBoundaryLinePath;//BOUNDARY路径
	// 网格着色相关参数
	private Path mGriddingPath;//网格路径
	private Paint mScanPaint_Gridding;
	private Paint mScanPaint_Radio;
	private Paint mLinePaint;
	private float mGriddingLineWidth = 2;//网格线宽度
	/**
	 * Cells per side of the grid; the path gets density + 1 lines in each direction, so 51
	 * vertical and 51 horizontal lines.
	 */
	private int mGriddingDensity = 50;
	private int mScancolor;
	// 边框角边长线占比
	private float mCornerLineLenRatio = 0.06f;
	/**
	 * Replaced in initBoundaryAndAnimator by mCornerLineLenRatio times the scan rect width; for
	 * example, 0.06 × 500 gives 30 px.
	 */
	private float mCornerLineLen = 50;
	// 控制渐变的参数
	private Matrix mScanMatrix;
	private LinearGradient mLinearGradient_Gridding;
	private LinearGradient mLinearGradient_Radar;
	private ValueAnimator mValueAnimator;
	private int mScanAnimatorDuration = 1800;
	private ValueAnimator valueAnimator;

	// 扫描线的样式对应的常量
	public static final int style_gridding = 0;
	public static final int style_radar = 1;
	public static final int style_hybrid = 2;
	// 待扫描的线的样式
	private int mScanStyle = style_hybrid;

	public ViewfinderView(Context context) {
		this(context, null);
	}

	public ViewfinderView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Paints are not created here, so the view cannot draw until setZxingConfig has run initPaint.
	 */
	public ViewfinderView(Context context,AttributeSet attrs,int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * 设置二维码实体类
	 * @param config
	 */
	public void setZxingConfig(ZxingConfig config) {
		// config must be non-null; a frame line color of -1 means no frame outline paint is
		// created.
		this.config = config;
		reactColor = Color.WHITE;
		if (config.getFrameLineColor() != -1) {
			frameLineColor = Color.WHITE;
		}
		scanLineColor = Color.WHITE;
		// Runs after the color fields are set, because initPaint copies their current values into
		// the new paints.
		initPaint();
	}
	/**
	 * 初始化画笔
	 */
	private void initPaint() {
		// 初始化画笔
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		//绘制刷新区域背景
		reactPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		reactPaint.setColor(reactColor);
		reactPaint.setStyle(Paint.Style.FILL);
		reactPaint.setStrokeWidth(dp2px(1));
		// 绘制取景框边框
		if(config.getFrameLineColor() != -1) {
			frameLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			frameLinePaint.setColor(scanLineColor);
			frameLinePaint.setStrokeWidth(dp2px(1));
			frameLinePaint.setStyle(Paint.Style.STROKE);
		}
		// 绘制扫描线
		scanLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		scanLinePaint.setStrokeWidth(dp2px(2));
		scanLinePaint.setStyle(Paint.Style.FILL);
		scanLinePaint.setDither(true);
		scanLinePaint.setColor(scanLineColor);
		// 初始化扫线对应的画笔
		mScanPaint_Gridding = new Paint(Paint.ANTI_ALIAS_FLAG);
		mScanPaint_Gridding.setStyle(Paint.Style.STROKE);
		mScanPaint_Gridding.setStrokeWidth(mGriddingLineWidth);
		mScanPaint_Radio = new Paint(Paint.ANTI_ALIAS_FLAG);
		mScanPaint_Radio.setStyle(Paint.Style.FILL);
		// The only opaque stop in both gradients; the other stops are fully transparent.
		mScancolor = getResources().getColor(R.color.capture_theme_color);
		// 初始化边框相关参数
		mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);//反锯齿画笔
		mLinePaint.setColor(mBoundaryColor);
		mLinePaint.setStrokeWidth(mBoundaryStrokeWidth);
		mLinePaint.setStyle(Paint.Style.STROKE);
		mScanMatrix = new Matrix();
		// A placeholder offset that the first animator update overwrites.
		mScanMatrix.setTranslate(0,20);
	}
	/**
	 * 初始化 边框boundary、网格动画
	 */
	private void initBoundaryAndAnimator() {
		// Built only once, so the path keeps the frame coordinates from the first valid draw.
		if(mBoundaryLinePath == null) {
			// 计算显示的 boundary 角边的长度
			mCornerLineLen = mCornerLineLenRatio * cameraManager.getScanRect(frame).width();
			mBoundaryLinePath = new Path();
			// 左上角
			mBoundaryLinePath.moveTo(cameraManager.getRealLeft(frame.left),cameraManager.getRealTop(frame.top) + mCornerLineLen);
			mBoundaryLinePath.lineTo(cameraManager.getRealLeft(frame.left),cameraManager.getRealTop(frame.top));
			mBoundaryLinePath.lineTo(cameraManager.getRealLeft(frame.left) + mCornerLineLen, cameraManager.getRealTop(frame.top));
			// 右上角
			mBoundaryLinePath.moveTo(cameraManager.getRealRight(frame.right) - mCornerLineLen,cameraManager.getRealTop(frame.top));
			mBoundaryLinePath.lineTo(cameraManager.getRealRight(frame.right),cameraManager.getRealTop(frame.top));
			mBoundaryLinePath.lineTo(cameraManager.getRealRight(frame.right), cameraManager.getRealTop(frame.top) + mCornerLineLen);
			// 右下角
			mBoundaryLinePath.moveTo(cameraManager.getRealRight(frame.right),cameraManager.getRealbottom(frame.bottom) - mCornerLineLen);
			mBoundaryLinePath.lineTo(cameraManager.getRealRight(frame.right),cameraManager.getRealbottom(frame.bottom));
			mBoundaryLinePath.lineTo(cameraManager.getRealRight(frame.right) - mCornerLineLen,cameraManager.getRealbottom(frame.bottom));
			// 左下角
			mBoundaryLinePath.moveTo(cameraManager.getRealLeft(frame.left) + mCornerLineLen,cameraManager.getRealbottom(frame.bottom));
			mBoundaryLinePath.lineTo(cameraManager.getRealLeft(frame.left),cameraManager.getRealbottom(frame.bottom));
			mBoundaryLinePath.lineTo(cameraManager.getRealLeft(frame.left), cameraManager.getRealbottom(frame.bottom) - mCornerLineLen);
		}
		if( mValueAnimator == null) {
			// Scan height is the frame height minus the vertical offset on both sides; for
			// example, 600 − 2 × 50 = 500.
			initScanValueAnim(frame.height() -  2 * cameraManager.getOffsetY());
		}
	}
	/**
	 * 初始化网格扫描动画
	 */
	public void initScanValueAnim(int scanHeight) {
		// 初始化属性动画
		mValueAnimator = new ValueAnimator();
		mValueAnimator.setDuration(mScanAnimatorDuration);
		// The translation runs from −scanHeight to 0, so the gradient band starts one full scan
		// height above its resting place and slides down, slowing toward the end.
		mValueAnimator.setFloatValues(-scanHeight, 0);
		mValueAnimator.setRepeatMode(ValueAnimator.RESTART);
		mValueAnimator.setInterpolator(new DecelerateInterpolator());
		// Repeats effectively forever, and RESTART jumps back to −scanHeight each cycle instead of
		// reversing.
		mValueAnimator.setRepeatCount(Integer.MAX_VALUE);
		mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// The animator starts in initBoundaryAndAnimator before onDraw creates the
				// gradients, so early ticks must skip the update.
				if(mScanMatrix != null && mLinearGradient_Gridding != null) {
					float val = (float) animation.getAnimatedValue();
					mScanMatrix.setTranslate(0, val);
					mLinearGradient_Gridding.setLocalMatrix(mScanMatrix);
					mLinearGradient_Radar.setLocalMatrix(mScanMatrix);
					invalidate();
				}
			}
		});
		mValueAnimator.start();
	}

	private void initAnimator() {
		if(valueAnimator == null) {
			// Integer animation from the frame's real top to its real bottom over 3000 ms; a
			// repeat count of -1 means infinite.
			valueAnimator = ValueAnimator.ofInt(cameraManager.getRealTop(frame.top), cameraManager.getRealbottom(frame.bottom));
			valueAnimator.setDuration(3000);//线扫描完一次动画结束的时间 单位ms
			valueAnimator.setInterpolator(new DecelerateInterpolator());
			valueAnimator.setRepeatMode(ValueAnimator.RESTART);
			valueAnimator.setRepeatCount(-1);
			valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					scanLineTop = (Integer) animation.getAnimatedValue();
					invalidate();
				}
			});
			valueAnimator.start();
		}
	}
	/**
	 * 绑定camera
	 * @param cameraManager
	 */
	public void setCameraManager(CameraManager cameraManager) {
		this.cameraManager = cameraManager;
	}
	/**
	 * 停止扫描动画的播放
	 */
	@Override
	protected void onDetachedFromWindow() {
		// 退出时,取消扫描线动画
		if (mValueAnimator != null && mValueAnimator.isRunning()) {
			// mValueAnimator is cancelled but the field is kept, while valueAnimator is set to
			// null so initAnimator builds a new one on the next draw.
			mValueAnimator.cancel();
		}
		if (valueAnimator != null) {
			valueAnimator.cancel();
			valueAnimator = null;
		}
		super.onDetachedFromWindow();
	}
	@Override
	public void onDraw(Canvas canvas) {
		// Returns early until a camera manager is bound and both rects are available, so not even
		// the mask is drawn until then.
		if (cameraManager == null) return;//界面还没初始化好
		frame = cameraManager.getFramingRect();
		Rect previewFrame = cameraManager.getFramingRectInPreview();
		if (frame == null || previewFrame == null) return;
		// Runs before the path and gradient setup below, because these calls need the frame field
		// that was just assigned.
		initAnimator();
		initBoundaryAndAnimator();
		int width = canvas.getWidth();
		int height = canvas.getHeight();
		// 绘制取景框外的遮罩
		drawMaskView(canvas, frame, width, height);
		// 绘制扫描框
		drawFrameBounds(canvas, frame);

		// A result bitmap takes precedence over the scan effect and is scaled into the frame at
		// alpha 160.
		if (resultBitmap != null) {
			// 绘制部分透明的返回的位图,结果Bitmap
			paint.setAlpha(CURRENT_POINT_OPACITY);
			canvas.drawBitmap(resultBitmap, null, frame, paint);
		} else {
			if(mScanStyle != style_hybrid) {
				drawScanLight(canvas, frame);
			} else {
				// 初始化网格的样式
				initGriddingPathAndStyle();
				// 初始化放射性的样式
				initRadarStyle();
				// 绘制网格
				canvas.drawPath(mGriddingPath, mScanPaint_Gridding);
				// 绘制辐射效果
				canvas.drawRect(cameraManager.getScanRect(frame), mScanPaint_Radio);
			}
		}
	}

	/**
	 * 初始化放射性扫描的效果样式
	 */
	private void initRadarStyle() {
		if(mLinearGradient_Radar == null) {
			// Vertical gradient from the real top to just past the real bottom (0.5% of scan
			// height): transparent until 85%, the theme color at 99%, then transparent again. This
			// gives a thin band near the lower edge, and CLAMP keeps everything outside that span
			// transparent.
			mLinearGradient_Radar = new LinearGradient(0, cameraManager.getRealTop(frame.top), 0, cameraManager.getRealbottom(frame.bottom)
					+ cameraManager.getScanRect(frame).height() * 0.005f, new int[]{0, 0, mScancolor, 0},
					new float[]{0.1f, 0.85f, 0.99f, 1f},
					Shader.TileMode.CLAMP);
			mLinearGradient_Radar.setLocalMatrix(mScanMatrix);
			mScanPaint_Radio.setShader(mLinearGradient_Radar);
		}
	}

	/**
	 * 初始化网格的路径和样式
	 */
	private void initGriddingPathAndStyle() {
		if(mGriddingPath == null) {
			mGriddingPath = new Path();
			// Adding 0.0f forces float division; for example, a width of 500 over 50 gives 10 px
			// per column.
			float itemWidthLen = cameraManager.getScanRect(frame).width() / (0.0f + mGriddingDensity);
			float itemHeightLen = (frame.height() -  2 * cameraManager.getOffsetY()) / (0.0f + mGriddingDensity);
			//绘制网格
			for(int i = 0; i <= mGriddingDensity; ++i) {
				mGriddingPath.moveTo(cameraManager.getRealLeft(frame.left) + i * itemWidthLen, cameraManager.getRealTop(frame.top));
				mGriddingPath.lineTo(cameraManager.getRealLeft(frame.left) + i * itemWidthLen, cameraManager.getRealbottom(frame.bottom));
			}
			for(int i = 0; i <= mGriddingDensity; ++i) {
				mGriddingPath.moveTo(cameraManager.getRealLeft(frame.left) , cameraManager.getRealTop(frame.top) + i * itemHeightLen);
				mGriddingPath.lineTo(cameraManager.getRealRight(frame.right), cameraManager.getRealTop(frame.top) + i * itemHeightLen);
			}
		}
		if(mLinearGradient_Gridding == null) {
			// Same span as the radar gradient, but the transparent region ends at 70%, so the grid
			// glow has a longer fade than the radar band.
			mLinearGradient_Gridding = new LinearGradient(0, cameraManager.getRealTop(frame.top), 0, cameraManager.getRealbottom(frame.bottom)
					+ cameraManager.getScanRect(frame).height() * 0.005f, new int[]{0, 0, mScancolor, 0},
					new float[]{0.1f, 0.7f, 0.99f, 1f},
					   Shader.TileMode.CLAMP);
			mLinearGradient_Gridding.setLocalMatrix(mScanMatrix);
			mScanPaint_Gridding.setShader(mLinearGradient_Gridding);
		}
	}

	/**
	 * 绘制扫线
	 */
	private void drawScanLight(Canvas canvas, Rect frame) {}

	/**
	 * 绘制可能的结果点
	 * @param canvas
	 * @param frame
	 * @param previewFrame
	 */
	private void drawPoint(Canvas canvas, Rect frame, Rect previewFrame) {
		// Maps preview coordinates to frame coordinates; for example, a 600 px frame over a 1200
		// px preview gives a scale of 0.5, so x = 400 lands 200 px right of the real left.
		float scaleX = frame.width() / (previewFrame.width()*1.0f);
		float scaleY = frame.height() / (previewFrame.height()*1.0f);

		List<ResultPoint> currentPossible = possibleResultPoints;
		List<ResultPoint> currentLast = lastPossibleResultPoints;
		int frameLeft = cameraManager.getRealLeft(frame.left);
		int frameTop = cameraManager.getRealTop(frame.top);
		// Each call shows a batch once at full size, and the next call shows it again at half size
		// and half alpha; after that it is discarded.
		if (currentPossible.isEmpty()) {
			lastPossibleResultPoints = null;
		} else {
			possibleResultPoints = new ArrayList<>(5);
			lastPossibleResultPoints = currentPossible;
			paint.setAlpha(CURRENT_POINT_OPACITY);
			paint.setColor(resultPointColor);
			// Locks the same list object that addPossibleResultPoint locks, so adding and
			// iterating do not overlap.
			synchronized (currentPossible) {
				for (ResultPoint point : currentPossible) {
					int pointX = (int) (point.getX() * scaleX) + frameLeft;
					int pointY = (int) (point.getY() * scaleY) + frameTop;
					canvas.drawCircle(pointX, pointY, POINT_SIZE, paint);
				}
			}
		}
		if (currentLast != null) {
			paint.setAlpha(CURRENT_POINT_OPACITY / 2);
			paint.setColor(resultPointColor);
			synchronized (currentLast) {
				float radius = POINT_SIZE / 2.0f;
				for (ResultPoint point : currentLast) {
					int pointX = (int) (point.getX() * scaleX) + frameLeft;
					int pointY = (int) (point.getY() * scaleY) + frameTop;
					canvas.drawCircle(pointX, pointY, radius, paint);
				}
			}
		}

		// Request another update at the animation interval, but only repaint the laser line,
		// not the entire viewfinder mask.
		postInvalidateDelayed(ANIMATION_DELAY, cameraManager.getRealLeft(frame.left)-6, cameraManager.getRealTop(frame.top)-6, cameraManager.getRealRight(frame.right)+6, cameraManager.getRealbottom(frame.bottom)+6);
	}


	/**
	 * 绘制扫码框外的背景
	 * @param canvas
	 * @param frame
	 * @param width
	 * @param height
	 */
	private void drawMaskView(Canvas canvas, Rect frame, int width, int height) {
		// 绘制取景框外的暗灰色的表面，分四个区域绘制
		paint.setColor(resultBitmap != null ? resultColor : maskColor);
		// Four bands (above, left, right, below) cover everything outside the frame; the +1
		// offsets place the right and bottom bands just past the frame's edge pixels.
		canvas.drawRect(0, 0, width, cameraManager.getRealTop(frame.top), paint);
		canvas.drawRect(0, cameraManager.getRealTop(frame.top), cameraManager.getRealLeft(frame.left),
				cameraManager.getRealbottom(frame.bottom) + 1, paint);
		canvas.drawRect(cameraManager.getRealRight(frame.right) + 1, cameraManager.getRealTop(frame.top), width,
				cameraManager.getRealbottom(frame.bottom) + 1, paint);
		canvas.drawRect(0, cameraManager.getRealbottom(frame.bottom) + 1, width, height, paint);
	}
	/**
	 * 绘制 扫码框
	 * @param canvas
	 * @param frame
	 */
	private void drawFrameBounds(Canvas canvas, Rect frame) {
		if(frameLinePaint != null) {
			canvas.drawRect(cameraManager.getScanRect(frame), frameLinePaint);
		}
		// Bracket arm length is 20% of the scan width; for example, 500 gives cl = 100, and
		// thickness 8% of that gives 8, which is capped at 15.
		int cl = (int) (cameraManager.getScanRect(frame).width() * 0.20);
		int scWidth = (int) (cl * 0.08);
		int corner = scWidth > 15 ? 15 : scWidth;// 角边的宽度,最大为15
		// corner / 2 is integer division, so a thickness of 7 gives a radius of 3.
		float rx = corner / 2;
		float ry = corner / 2;
		// 左上方
		canvas.drawRect(cameraManager.getRealLeft(frame.left) - corner,cameraManager.getRealTop(frame.top),
				cameraManager.getRealLeft(frame.left), cameraManager.getRealTop(frame.top) + cl / 2, reactPaint);
		// Each bracket arm is a plain rect of length cl/2 plus a rounded rect that reaches out to
		// cl, and both sit outside the frame edge with a thickness of corner.
		canvas.drawRoundRect(new RectF(cameraManager.getRealLeft(frame.left) - corner, cameraManager.getRealTop(frame.top) + cl / 4,
				cameraManager.getRealLeft(frame.left), cameraManager.getRealTop(frame.top) + cl), rx, ry, reactPaint);
		canvas.drawRect(cameraManager.getRealLeft(frame.left) - corner, cameraManager.getRealTop(frame.top) - corner,
				cameraManager.getRealLeft(frame.left) + cl / 2, cameraManager.getRealTop(frame.top), reactPaint);
		canvas.drawRoundRect(new RectF(cameraManager.getRealLeft(frame.left) + cl / 4, cameraManager.getRealTop(frame.top) - corner,
				cameraManager.getRealLeft(frame.left) + cl, cameraManager.getRealTop(frame.top)), rx, ry, reactPaint);
		// 右上方
		canvas.drawRect(cameraManager.getRealRight(frame.right), cameraManager.getRealTop(frame.top),
				cameraManager.getRealRight(frame.right) + corner, cameraManager.getRealTop(frame.top) + cl / 2, reactPaint);
		canvas.drawRoundRect(new RectF(cameraManager.getRealRight(frame.right), cameraManager.getRealTop(frame.top) + cl / 3,
				cameraManager.getRealRight(frame.right) + corner, cameraManager.getRealTop(frame.top) + cl), rx, ry, reactPaint);
		canvas.drawRect(cameraManager.getRealRight(frame.right) - cl / 2, cameraManager.getRealTop(frame.top) - corner,
				cameraManager.getRealRight(frame.right) + corner, cameraManager.getRealTop(frame.top), reactPaint);
		canvas.drawRoundRect(new RectF(cameraManager.getRealRight(frame.right) - cl, cameraManager.getRealTop(frame.top) - corner,
				cameraManager.getRealRight(frame.right) - cl / 3, cameraManager.getRealTop(frame.top)), rx, ry, reactPaint);
		// 左下方
		canvas.drawRect(cameraManager.getRealLeft(frame.left) - corner, cameraManager.getRealbottom(frame.bottom) - cl / 2,
				cameraManager.getRealLeft(frame.left), cameraManager.getRealbottom(frame.bottom), reactPaint);
		canvas.drawRoundRect(new RectF(cameraManager.getRealLeft(frame.left) - corner, cameraManager.getRealbottom(frame.bottom) - cl,
				cameraManager.getRealLeft(frame.left), cameraManager.getRealbottom(frame.bottom) - cl / 3), rx, ry, reactPaint);
		canvas.drawRect(cameraManager.getRealLeft(frame.left) - corner, cameraManager.getRealbottom(frame.bottom),
				cameraManager.getRealLeft(frame.left) + cl / 2, cameraManager.getRealbottom(frame.bottom) + corner, reactPaint);
		canvas.drawRoundRect(new RectF(cameraManager.getRealLeft(frame.left) + cl / 3, cameraManager.getRealbottom(frame.bottom),
				cameraManager.getRealLeft(frame.left) + cl, cameraManager.getRealbottom(frame.bottom) + corner), rx, ry, reactPaint);
		// 右下方
		canvas.drawRect(cameraManager.getRealRight(frame.right), cameraManager.getRealbottom(frame.bottom) - cl / 2,
				cameraManager.getRealRight(frame.right) + corner, cameraManager.getRealbottom(frame.bottom), reactPaint);
		canvas.drawRoundRect(new RectF(cameraManager.getRealRight(frame.right), cameraManager.getRealbottom(frame.bottom) - cl,
				cameraManager.getRealRight(frame.right) + corner, cameraManager.getRealbottom(frame.bottom) - cl / 3), rx, ry, reactPaint);
		canvas.drawRect(cameraManager.getRealRight(frame.right) - cl / 2, cameraManager.getRealbottom(frame.bottom),
				cameraManager.getRealRight(frame.right) + corner, cameraManager.getRealbottom(frame.bottom) + corner, reactPaint);
		canvas.drawRoundRect(new RectF(cameraManager.getRealRight(frame.right) - cl, cameraManager.getRealbottom(frame.bottom),
				cameraManager.getRealRight(frame.right) - cl / 3, cameraManager.getRealbottom(frame.bottom) + corner), rx, ry, reactPaint);
	}

	//删除绘制后的图片
	public void drawViewfinder() {
		// The field is cleared before recycling, so a later onDraw never draws a recycled bitmap
		// through it.
		Bitmap resultBitmap = this.resultBitmap;
		this.resultBitmap = null;
		if (resultBitmap != null) {
			resultBitmap.recycle();
		}
		invalidate();
	}

	/**
	 * 绘制扫码完成之后返回的图片
	 *
	 * @param barcode An image of the decoded barcode.
	 */
	public void drawResultBitmap(Bitmap barcode) {
		// The view keeps this reference and recycles it in drawViewfinder, so the caller must not
		// reuse the bitmap afterwards.
		resultBitmap = barcode;
		invalidate();
	}

	/**
	 * 新增点
	 *
	 * @param point 在画布上的点
	 */
	public void addPossibleResultPoint(ResultPoint point) {
		List<ResultPoint> points = possibleResultPoints;
		synchronized (points) {
			points.add(point);
			int size = points.size();
			if (size > MAX_RESULT_POINTS) {
				// Trimming keeps only the newest ten; for example, with 21 entries it clears
				// indices 0 to 10 and leaves 10.
				points.subList(0, size - MAX_RESULT_POINTS / 2).clear();
			}
		}
	}

	/**
	 * dp转px
	 */
	private int dp2px(int dp) {
		// Scales by display density and truncates; for example, 2 dp at density 2.0 gives 4 px,
		// and at 1.5 gives 3 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, this.getResources().getDisplayMetrics());
	}
}
