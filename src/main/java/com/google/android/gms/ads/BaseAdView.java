/*
 * Reserves and centres space for a single ad child. Measuring takes the child's own size, or, when
 * there is no visible child, the stored ad size converted to pixels, so the slot keeps its space
 * before the ad appears; layout then centres the child in whatever bounds it receives. The unit id
 * and listener are only stored and returned.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.adcore.AdLog;

/**
 * Lays out and measures at most one child, the one at index 0; any other children are neither
 * measured nor positioned.
 */
public class BaseAdView extends ViewGroup {
  /**
   * Read by onMeasure only while no visible child is present.
   */
  private AdSize adSize;
  private String adUnitId;
  private AdListener adListener;


  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    View childAt = getChildAt(0);
    if (childAt != null && childAt.getVisibility() != GONE) {
      int measuredWidth = childAt.getMeasuredWidth();
      int measuredHeight = childAt.getMeasuredHeight();
      // Centers the child. For example, width 321 with a child 300 wide gives left 10, so an odd
      // leftover pixel goes right. A larger child gets a negative offset.
      int childLeft = ((right - left) - measuredWidth) / 2;
      // Same rule vertically; Java division truncates toward zero, so a leftover of -99 gives -49,
      // not -50.
      int childTop = ((bottom - top) - measuredHeight) / 2;
      childAt.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
    }
    // we do not do layout at all if we don't have a visible subview.
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    View childAt = getChildAt(0);
    int width = 0;
    int height = 0;
    // With no visible child, space for the ad size is still reserved. If getAdSize throws
    // NullPointerException, it is logged and 0x0 is used before the minimums apply.
    if (childAt == null || childAt.getVisibility() == GONE) {
      AdSize adSize;
      try {
        adSize = getAdSize();
      } catch (NullPointerException e) {
        AdLog.error("Unable to retrieve ad size.", e);
        adSize = null;
      }
      if (adSize != null) {
        Context context = getContext();
        width = adSize.getWidthInPixels(context);
        height = adSize.getHeightInPixels(context);
      } else {
        height = 0;
        width = 0;
      }
    } else {
      // The parent's specs are handed straight to the child, and its measured size becomes this
      // view's wanted size.
      measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
      width = childAt.getMeasuredWidth();
      height = childAt.getMeasuredHeight();
    }
    // The suggested minimum wins over a smaller size, then resolveSize fits the result to each
    // spec: under AT_MOST 1000 a width of 7 stays 7.
    setMeasuredDimension(View.resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec), View.resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
  }

  public void setAdSize(AdSize size) {
    adSize = size;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(AdListener listener) {
    adListener = listener;
  }

  public AdListener getAdListener() {
    return adListener;
  }

  public AdSize getAdSize() {
    return adSize;
  }

  public String getAdUnitId() {
        return adUnitId;
  }

  protected BaseAdView() {
    super(null);
  }

  public BaseAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
