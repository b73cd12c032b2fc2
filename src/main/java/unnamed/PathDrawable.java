/*
 * Draws a set of vector paths, each with an optional color, at the drawable's size. setPathData
 * parses strings into sourcePaths. updateBoundsFromPaths measures their union into the offset, the
 * size and the base size. setBounds rescales sourcePaths against that base before measuring again.
 * draw paints directly while the paint is opaque and otherwise goes through a cached bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class PathDrawable extends BasePaintDrawable {
    /**
     * Scratch region shared by every instance and reused for each measurement; infiniteRegion is
     * the clip, so setPath keeps the whole path area.
     */
    public static final Region emptyRegion = new Region();
    public static final Region infiniteRegion = new Region(
            Integer.MIN_VALUE, Integer.MIN_VALUE,
            Integer.MAX_VALUE, Integer.MAX_VALUE);

    public List<String> pathStrings;
    public List<Path> paths;
    public List<Path> sourcePaths;
    public List<Integer> colors;
    public int width;
    public int height;
    public int offsetX;
    public int offsetY;
    /**
     * Size at which sourcePaths were first measured. The setBounds scale ratios are relative to
     * it, and 0 means it has not been taken yet.
     */
    public int baseWidth;
    public int baseHeight;
    public Bitmap bitmap;
    public boolean bitmapDirty;

    public PathDrawable() {
        width = 1;
        height = 1;
        offsetX = 0;
        offsetY = 0;
    }

    /**
     * Takes the union of each path's region bounds: paths spanning (10,20)-(30,40) and
     * (5,25)-(50,35) give offset (5,20) and size 45x20. An empty union or no paths resets the size
     * to 1x1 and returns false without touching bounds. Otherwise bounds take that size at the
     * current left/top.
     */
    public boolean updateBoundsFromPaths() {
        Integer pt = null;
        Integer pl = null;
        Integer pr = null;
        Integer pb = null;
        if (this.paths != null) {
            for (Path path : this.paths) {
                emptyRegion.setPath(path, infiniteRegion);
                Rect r2 = emptyRegion.getBounds();
                pt = Math.min(pt == null ? r2.top : pt.intValue(), r2.top);
                pl = Math.min(pl == null ? r2.left : pl.intValue(), r2.left);
                pr = Math.max(pr == null ? r2.right : pr.intValue(), r2.right);
                pb = Math.max(pb == null ? r2.bottom : pb.intValue(), r2.bottom);
            }
        }
        if (pl == null) {
            this.offsetX = 0;
        } else {
            this.offsetX = pl.intValue();
        }
        if (pt == null) {
            this.offsetY = 0;
        } else {
            this.offsetY = pt.intValue();
        }
        this.width = pr == null ? 0 : pr.intValue() - this.offsetX;
        this.height = pb == null ? 0 : pb.intValue() - this.offsetY;
        // Only the first measurement after setPathData sets the base, so later rescales stay
        // relative to the original size.
        if (this.baseWidth == 0) {
            this.baseWidth = this.width;
        }
        if (this.baseHeight == 0) {
            this.baseHeight = this.height;
        }
        Rect old = getBounds();
        if (this.width == 0 || this.height == 0) {
            if (this.baseWidth == 0) {
                this.baseWidth = 1;
            }
            if (this.baseHeight == 0) {
                this.baseHeight = 1;
            }
            this.height = 1;
            this.width = 1;
            return false;
        }
        super.setBounds(old.left, old.top, old.left + this.width, old.top + this.height);
        return true;
    }

    /**
     * All four edges scale by one ratio, so left and top move too: bounds (10,0,110,50) with
     * scaleToHeight(100) give ratio 2 and (20,0,220,100).
     */
    public void scaleToHeight(int height) {
        Rect bounds = getBounds();
        float ratio = ((float) height) * 1.0f / ((float) bounds.height());
        setBounds((int) (((float) bounds.left) * ratio), (int) (((float) bounds.top) * ratio), (int) (((float) bounds.right) * ratio), (int) (((float) bounds.bottom) * ratio));
    }

    public void scaleToWidth(int width) {
        Rect bounds = getBounds();
        float ratio = ((float) width) * 1.0f / ((float) bounds.width());
        setBounds((int) (((float) bounds.left) * ratio), (int) (((float) bounds.top) * ratio), (int) (((float) bounds.right) * ratio), (int) (((float) bounds.bottom) * ratio));
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int boundsWidth = bounds.width();
        int boundsHeight = bounds.height();
        if (this.paint.getAlpha() == 255) {
            canvas.save();
            canvas.translate((float) (bounds.left - this.offsetX), (float) (bounds.top - this.offsetY));
            if (this.paths != null) {
                for (int i = 0; i < this.paths.size(); i++) {
                    if (!(this.colors == null || i >= this.colors.size())) {
                        this.paint.setColor(this.colors.get(i).intValue());
                    }
                    canvas.drawPath(this.paths.get(i), this.paint);
                }
                // setColor also replaces alpha, so this restores full opacity and the next draw
                // takes this branch again.
                this.paint.setAlpha(255);
            }
            canvas.restore();
            return;
        }
        // A translucent paint renders into a bitmap the size of the bounds, which is redrawn only
        // when newly created; zero-sized bounds make createBitmap throw.
        ensureBitmap(boundsWidth, boundsHeight);
        if (this.bitmapDirty) {
            this.bitmap.eraseColor(0);
            drawPaths(new Canvas(this.bitmap));
            this.bitmapDirty = false;
        }
        canvas.drawBitmap(this.bitmap, ((float) bounds.left), ((float) bounds.top), this.paint);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        int newWidth = right - left;
        int newHeight = bottom - top;
        if (this.sourcePaths == null || this.sourcePaths.size() <= 0 || (newWidth == this.width && newHeight == this.height)) {
            super.setBounds(left, top, right, bottom);
            return;
        }
        int oldOffsetX = this.offsetX;
        int oldOffsetY = this.offsetY;
        // For example, base 24x24 to new bounds 48x36 gives ratios 2 and 1.5 applied to
        // sourcePaths.
        float ratioWidth = ((float) newWidth) * 1.0f / ((float) this.baseWidth);
        float ratioHeight = ((float) newHeight) * 1.0f / ((float) this.baseHeight);
        this.paths = PathUtils.scalePaths(ratioWidth, ratioHeight, this.sourcePaths, this.pathStrings);
        // On success the measured size is placed at the previous left/top. If measuring fails, the
        // requested bounds are used and the old offsets scale by the same ratios: offset 4 at base
        // 24 becomes 8 at 48.
        if (!updateBoundsFromPaths()) {
            this.width = newWidth;
            this.height = newHeight;
            this.offsetX = (int) (((float) oldOffsetX) * 1.0f * newWidth / this.baseWidth);
            this.offsetY = (int) (((float) oldOffsetY) * 1.0f * newHeight / this.baseHeight);
            super.setBounds(left, top, right, bottom);
        }
    }

    @Override
    public void setBounds(@NonNull Rect bounds) {
        setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /**
     * Resets the base size to 0 so this measurement becomes the new base. paths and sourcePaths
     * start as one list until setBounds swaps in a scaled copy. Returns whether the paths cover a
     * non-empty area.
     */
    public boolean setPathData(String... decs) {
        int i = 0;
        this.baseHeight = 0;
        this.baseWidth = 0;
        this.pathStrings = new ArrayList<>();
        List<Path> list = new ArrayList<>();
        this.sourcePaths = list;
        this.paths = list;
        int length = decs.length;
        while (i < length) {
            String d = decs[i];
            this.pathStrings.add(d);
            this.sourcePaths.add(PathUtils.parsePath(d));
            i++;
        }
        return updateBoundsFromPaths();
    }

    /**
     * Overrides the measured offset and size and makes them the base for later scaling, keeping
     * the current left/top.
     */
    public void setBaseBounds(int x, int y, int w, int h) {
        this.offsetX = x;
        this.offsetY = y;
        this.width = w;
        this.baseWidth = w;
        this.height = h;
        this.baseHeight = h;
        Rect bounds = getBounds();
        super.setBounds(bounds.left, bounds.top, bounds.left + w, bounds.top + h);
    }

    /**
     * Color i paints path i; paths past the end of the list keep whatever color the paint last
     * had.
     */
    public void setColors(int... colors) {
        this.colors = new ArrayList<>();
        for (int color : colors) {
            this.colors.add(Integer.valueOf(color));
        }
    }

    /**
     * Shifts by the negative offset so the paths' top-left lands at the canvas origin.
     */
    public final void drawPaths(Canvas canvas) {
        canvas.translate((float) (-this.offsetX), (float) (-this.offsetY));
        if (this.paths != null) {
            for (int i = 0; i < this.paths.size(); i++) {
                if (!(this.colors == null || i >= this.colors.size())) {
                    this.paint.setColor(this.colors.get(i).intValue());
                }
                canvas.drawPath(this.paths.get(i), this.paint);
            }
        }
    }

    public final void ensureBitmap(int width, int height) {
        if (this.bitmap == null || width != this.bitmap.getWidth() || height != this.bitmap.getHeight()) {
            this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            this.bitmapDirty = true;
        }
    }
}
