/*
 * Binds an ExamSpecialModel to a list item's title, views and date-and-time texts using dirty
 * flags. setModel stores the model and sets bit 0 under the object lock. executeBindings later
 * takes and clears the flags under that same lock and, when bit 0 or 1 is set, pushes the model's
 * three strings into the text views. hasPendingBindings also reads the flags under the lock, so
 * all three methods see a consistent value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.databinding.util.BindingAdapters;
import com.tornevo.core.R;
import com.tornevo.core.model.ExamSpecialModel;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ExamSpecialItemBinding
    extends DataBindingBase
{
  /**
   * When this is zero, executeBindings leaves the text views untouched.
   */
  public long dirtyFlags;

  @Override
  public final void setModel(ExamSpecialModel paramExamSpecialModel) {
    this.model = paramExamSpecialModel;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    } 
    m();
    A();
  }

  @Override
  public final void executeBindings() {
    long l;
    // Take the pending dirty flags and clear them
    synchronized (this) {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    ExamSpecialModel examSpecialModel = this.model;
    String title;
    String dateAndTime;
    String views;
    // Example: after setModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the values are read
    // from the model; with a null model all three strings stay null and the views get null text.
    if ((l & 0x3L) != 0L && 
      examSpecialModel != null) {
      title = examSpecialModel.getTitle();
      dateAndTime = examSpecialModel.getDateAndTime();
      views = examSpecialModel.getViews();
    } else {
      title = null;
      dateAndTime = null;
      views = null;
    } 
    // A later call with no new setModel sees flags of 0, so the views keep their current text.
    if ((l & 0x3L) != 0L) {
      BindingAdapters.setText(this.titleText, title);
      BindingAdapters.setText(this.viewsText, views);
      BindingAdapters.setText(this.dateAndTimeText, dateAndTime);
    } 
  }

  /**
   * Maps four layout ids to the ints 4 to 7; the map is filled once when the class loads.
   */
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();
  
  static  {
    viewIdIndexes.put(R.id.layBtnShowAd, 4);
    viewIdIndexes.put(R.id.btnShowAd, 5);
    viewIdIndexes.put(R.id.layContentDateAndTime, 6);
    viewIdIndexes.put(R.id.layMainContainer, 7);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) return true; 
    } 
    return false;
  }

  public ExamSpecialItemBinding(View paramView, RelativeLayout paramRelativeLayout1, ImageView paramImageView, MaterialCardView paramMaterialCardView, ImageButton paramImageButton, MaterialTextView paramMaterialTextView1, MaterialTextView paramMaterialTextView2, MaterialTextView paramMaterialTextView3) {
    super(paramView, paramRelativeLayout1, paramImageView, paramMaterialCardView, paramImageButton, paramMaterialTextView1, paramMaterialTextView2, paramMaterialTextView3);
  }
}
