package app.lens;

public interface StateListener2
{
    void onHide();
    
    void onResult(final LensResult result);
    
    void onShow();
    
    void setVisible(final boolean visible);
}
