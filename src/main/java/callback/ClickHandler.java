package callback;

import android.view.View;

/** The click listener a binding hands its views: it reports each click to the binding with its source id. */
public class ClickHandler implements View.OnClickListener {
  final Listener mListener;
  final int mSourceId;

  public ClickHandler(Listener listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View view) {
    mListener.handleClick(mSourceId, view);
  }

  public interface Listener {
    void handleClick(int sourceId, View view);
  }
}
