/*
 * Scratch-card overlay on a transparent SurfaceView: each touch path is stroked with a CLEAR-mode
 * paint over a bitmap or solid color, making it see-through. surfaceCreated starts a RenderThread
 * and creates an offscreen bitmap with its mask canvas. getScratchedRatio redraws the view into
 * that bitmap and samples its transparent pixels. Each move event calls applyScratchResult, which
 * passes the percentage to the owning Scratcher, settles its balance, and opens a reward popup
 * once past 70 percent. onTouchEvent locks on the render thread's holder while it changes paths.
 */
package app.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.norbedex.melvolio.R;
import com.norbedex.melvolio.games.Scratcher;
import com.norbedex.melvolio.helper.PopupRwd;

import java.util.ArrayList;
import java.util.List;

public class ScratchView extends SurfaceView implements SurfaceHolder.Callback {

  /**
   * Created and started in surfaceCreated, then stopped and joined in surfaceDestroyed; its holder
   * is the lock onTouchEvent takes.
   */
  public RenderThread drawThread;

	public Canvas viewCanvas;
  public Canvas maskCanvas;
  /**
   * ARGB_8888 bitmap sized to the surface frame; maskCanvas draws into it so pixel alpha can be
   * read back.
   */
  public Bitmap scratchBitmap;

  public Paint strokePaint;
  public Paint fillPaint;

  public boolean drawing = false;
  /**
   * Holds one path per touch-down; every onDraw strokes all of them again, so cleared areas stay
   * cleared.
   */
  public List<Path> touchPaths = new ArrayList<Path>();
  public Path currentPath;
  public Matrix matrix;
  /**
   * Touch-down point, used to measure how far a gesture has moved before drawing starts.
   */
  public float startX = 0;
  public float startY = 0;

	public boolean scratchAll = false;
	public boolean scratchable = true;
	public boolean backgroundClickable = false;
 	public boolean antiAlias = true;

  public Bitmap scratchBitmapCopy;  //画刮奖图片的Bitmap拷贝
	public Drawable scratchDrawable = null;
	public int overlayColor = Color.DKGRAY;
	public int revealSize = 30;
	public int scratchRatio = 4; //4 取alpha时 跳过4个像素取值

  public ScratchCallback onScratchCallback;

  public ScratchView(Context context) {

    super(context);

		//设置透明
    setZOrderOnTop(true);
    SurfaceHolder holder = getHolder();
    holder.addCallback(this);
    holder.setFormat(PixelFormat.TRANSPARENT);

    // 用于擦除刮过的路径
    strokePaint = new Paint();
    strokePaint.setXfermode(new PorterDuffXfermode(Mode.CLEAR)); //让新画上去的像素透明
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeCap(Paint.Cap.ROUND);
    strokePaint.setStrokeJoin(Paint.Join.ROUND);

		if (scratchDrawable != null) {
			scratchBitmapCopy = ((BitmapDrawable)scratchDrawable).getBitmap();
		}

    fillPaint = new Paint();
    fillPaint.setAntiAlias(true);
    // SRC mode replaces destination pixels outright, so the overlay image overwrites whatever the
    // canvas held.
    fillPaint.setXfermode(new PorterDuffXfermode(Mode.SRC));
    fillPaint.setFilterBitmap(true);
    fillPaint.setDither(true);
  }

	/**
	 * 计算百分比 回调
	 */
  public final void applyScratchResult() {

  	if(this.onScratchCallback == null){
      return;
    }

    float ratioScratched = getScratchedRatio();

    // Requires the callback to be a Scratcher.ScratchListener, since its owner receives the
    // percentage and the reward changes.
    Scratcher.ScratchListener handler = (Scratcher.ScratchListener) this.onScratchCallback;
    Scratcher scratcherRef = handler.owner;
    scratcherRef.scratchPercent = ratioScratched;

    // more than 70% scratched: settle the cost and show the reward once
		if(ratioScratched > 70.0f && !scratcherRef.rewardClaimed){

			// Set first so later move events skip this block while the flag stays set.
			scratcherRef.rewardClaimed=true;
			// Makes the next draw clear the whole overlay.
			scratcherRef.scratchView.setScratchAll(true);

			Intent intent;

			// Example: unitCost 5, blessingLevel 2, multiplier 3 and baseCost 10 give initialCost
			// 10 and totalCost 3*10 + 10*3 = 60, which is taken off before reward is added.
			int initialCost = scratcherRef.unitCost * scratcherRef.blessingLevel;
			int totalCost = scratcherRef.multiplier  * initialCost + scratcherRef.baseCost * scratcherRef.multiplier;
			scratcherRef.balance -= totalCost;
    	scratcherRef.balance += scratcherRef.reward;
			scratcherRef.initialized = true;
			scratcherRef.checkCost(true, 0, 0);

			if(scratcherRef.bonusWon) {
				intent = new Intent(handler.owner, PopupRwd.class)
		    	.putExtra("info", "JACKPOT COIN !!!");
			} else {
				intent = new Intent(handler.owner, PopupRwd.class)
				.putExtra("info", handler.owner.reward+" points");
			}
			scratcherRef.startActivity(intent);
		}

		// show the result grid once
		if (!scratcherRef.revealing) {
	    // The grid fill is guarded by its own flag, so it runs on the first scratch update rather
	    // than waiting for 70 percent.
	    scratcherRef.revealing = true;
			scratcherRef.itemHolder.setVisibility(VISIBLE);
			for (int i = 0; i < handler.owner.scratchResults.size(); i++) {
				Scratcher cell = handler.owner;
				TextView textView = cell.scratchCells[i];
				// -999 marks a star cell, shown as an image with no text; any other value is shown
				// as a number.
				if(cell.scratchResults.get(i) == -999) {
					textView.setText("");
					textView.setBackgroundResource(R.drawable.star);
				}else {
					textView.setText(String.valueOf(cell.scratchResults.get(i)));
					textView.setBackgroundColor(Color.TRANSPARENT);
				}
			}
		}
  }

	public float getScratchedRatio() {

    int alphaSum = 0;
    final int pixelsStepCount = scratchRatio;  // 取样步长
    final int width = scratchBitmap.getWidth();
    final int height = scratchBitmap.getHeight();

    // Draws the view into scratchBitmap through maskCanvas, so regions cleared by the paths read
    // as alpha 0.
    draw(maskCanvas);

    // Example: step 4 on a 400x300 bitmap samples 100 by 75 = 7500 points, and 5250 transparent
    // ones give 70 percent.
    for (int i = 0; i < width; i = i + pixelsStepCount) {
      for (int j = 0; j < height; j = j + pixelsStepCount) {
        int pixel = scratchBitmap.getPixel(i, j);
        if (Color.alpha(pixel) == 0) {
          alphaSum++;
        }
      }
    }

    // number of sampled pixels
    int pixelSum = (width / pixelsStepCount) * (height / pixelsStepCount);

    // 百分比
    return (((float) alphaSum / (float) pixelSum)) * 100.0f;
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Keeps this canvas; the overlay and the paths below are drawn through it.
    viewCanvas = canvas;

    if (scratchAll) {
      // CLEAR wipes the whole canvas to transparent, revealing everything beneath.
      canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
    } else {
 			if (scratchBitmapCopy != null) {

        // The scale is built once, from the first draw's view size; a 600x400 view over a 300x200
        // bitmap scales by 2 on both axes.
        if (matrix == null) {
          float xRatio = (float)getWidth() / scratchBitmapCopy.getWidth();
          float yRatio = (float)getHeight() / scratchBitmapCopy.getHeight();
          matrix = new Matrix();
          matrix.postScale(xRatio, yRatio);
        }
        // 覆盖图绘制在Canvas上
        this.viewCanvas.drawBitmap(scratchBitmapCopy, matrix, fillPaint);
      } else {
			 	// 用颜色来覆盖
        canvas.drawColor(overlayColor);
      }

      // Each path is stroked with the CLEAR paint at revealSize width, cutting transparent lines
      // through the overlay.
      for (Path path : touchPaths) {
        strokePaint.setAntiAlias(antiAlias);
        strokePaint.setStrokeWidth(revealSize);
        viewCanvas.drawPath(path, strokePaint);
      }
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {

		boolean debug = AppState.debugMode;

   // 防止绘制与刷新并发执行
    synchronized (drawThread.holder) {

      // When scratching is disabled, events are still consumed but have no effect.
      if(!scratchable){
				return true;
			}

      final int action = event.getAction();

      float eX = event.getX();
      float eY = event.getY();

      switch (action){

        case MotionEvent.ACTION_DOWN: {
					//begin new touch motion
          currentPath = new Path();

          // 画笔回到初始值
          currentPath.moveTo(eX, eY);

          startX = eX;
          startY = eY;

          touchPaths.add(currentPath);

					// Outside debug mode each case breaks; in debug mode DOWN falls through into
					// MOVE and UP, and MOVE into UP.
					if(!debug)break;
        }
        case MotionEvent.ACTION_MOVE: {

          // Once drawing has started, each move extends the current path.
          if (drawing) {
            //路径继续向下
            currentPath.lineTo(eX, eY);
					}

				  // start drawing once moved more than twice the reveal size
					if((!drawing || debug) && (float) Math.sqrt(Math.pow((startX - eX), 2) + Math.pow((startY - eY), 2)) > revealSize * 2) {
					  // Drawing starts only after the finger is more than twice revealSize from
					  // the touch-down point; with revealSize 30, a move of (50, 40) is about 64
					  // and passes.
					  drawing = true;

            //路径继续向下
            currentPath.lineTo(eX, eY);

	        }

					// The ratio is recomputed on every move event, even before drawing has
					// started.
					applyScratchResult();

					if(!debug)break;
        }
        case MotionEvent.ACTION_UP: {
					if(onScratchCallback != null) {
						onScratchCallback.onScratchFinished(true);
					}
					// A tap that never started drawing becomes a click when backgroundClickable is
					// set; posting runs performClick after touch handling ends.
					if (!drawing && backgroundClickable) {
						post(new Runnable() {
							public void run() {
								performClick();
							}
						});
					}
					// Reset so the next gesture must pass the distance threshold again.
					drawing = false;

					break;
        }
        default:
					break;
      }
    }

    return true;
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {

    // Each new surface gets a fresh render thread bound to this view and its holder.
    drawThread = new RenderThread(this, getHolder(), this);
    drawThread.running = true;
    drawThread.start();

    // 初始化 位图和画布
    scratchBitmap = Bitmap.createBitmap(holder.getSurfaceFrame().width(), holder.getSurfaceFrame().height(),
      Bitmap.Config.ARGB_8888);

    // maskCanvas writes into scratchBitmap, which is sized to the surface frame at creation.
    maskCanvas = new Canvas(scratchBitmap);
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    // Clearing running asks the thread to stop; the loop joins it and retries after interrupts, so
    // this method returns only once the thread has ended.
    drawThread.running = false;
    boolean retry = true;
    while (retry) {
      try {
        drawThread.join();
        retry = false;
      } catch (InterruptedException e) {
        // we will try it again and again...
      }
    }
  }

	public void setAntiAlias(boolean value){

		antiAlias = value;
	}

	public void setBackgroundClickable(boolean value){

		backgroundClickable = value;
	}

  public void setOnScratchCallback(ScratchCallback onScratchCallback) {
    this.onScratchCallback = onScratchCallback;
  }

	public void setOverlayColor(int color){

		overlayColor = color;
	}

	public void setRevealSize(int size){

		revealSize = size;
	}

	public void setScratchable(boolean value){

		scratchable = value;
	}

	public void setScratchAll(boolean value){

		scratchAll = value;
	}

	public void setScratchDrawable(Drawable drawable){

    scratchDrawable = drawable;

		if (scratchDrawable != null) {
			// Only a BitmapDrawable fits this cast; a null drawable leaves the previous overlay
			// bitmap in place.
			scratchBitmapCopy = ((BitmapDrawable) scratchDrawable).getBitmap();
		}
  }

  public void setScratchBitmap(Bitmap bitmap){

    // Sets the overlay image directly, bypassing scratchDrawable.
    scratchBitmapCopy = bitmap;
  }

	public void setScratchRatio(int ratio){

		// Used as both the sampling step and a divisor in getScratchedRatio, so it must be
		// positive.
		scratchRatio = ratio;
	}

}
