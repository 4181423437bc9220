package book.reader.show.ad;

import book.reader.show.base.BaseFragment;

/**
 * Base of the tabs whose taps wait for a video ad: each tap calls showVideoAd, and the tap's action
 * runs in fragmentAdClose once the ad is closed, none could be loaded, or none is due.
 */
public abstract class AdFragment extends BaseFragment {

    protected abstract void fragmentAdClose();

    protected void showVideoAd() {
        if (AdConfig.adDisable || System.currentTimeMillis() - AdActivity.lastWatchVideo < AdActivity.AdDelay) {
            fragmentAdClose();
            return;
        }
        // A video already on its way closes with this tap's action pending.
        if (!AdActivity.onlyOneVideo) {
            return;
        }
        AdActivity.onlyOneVideo = false;
        AdManager.getInstance().setActivity(requireActivity()).loadFullVideoAd(true, () -> {
            AdActivity.onlyOneVideo = true;
            fragmentAdClose();
        });
    }
}
