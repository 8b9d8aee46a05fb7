package ja;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.qualerel.common.utils.L;

import java.io.IOException;

/**
 * Plays one voice clip at a time (a file path or a url). The action listener hears when a clip
 * ends or fails on its own; stopPlay does not call it.
 */
public class VoicePlayer {

    public interface ActionListener {
        void onPlayEnd();
    }

    private final Context mContext;
    private MediaPlayer mPlayer;
    private String mCurPath;
    private ActionListener mActionListener;

    public VoicePlayer(Context context) {
        mContext = context;
    }

    public void setActionListener(ActionListener listener) {
        mActionListener = listener;
    }

    public void startPlay(String path) {
        stopPlay();
        mCurPath = path;
        MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> ended(player));
        player.setOnErrorListener((mp, what, extra) -> {
            ended(player);
            return true;
        });
        try {
            player.setDataSource(mContext, Uri.parse(path));
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            L.e("VoicePlayer " + path + ": " + e);
            ended(player);
        }
    }

    private void ended(MediaPlayer player) {
        if (player == mPlayer) {
            stopPlay();
            if (mActionListener != null) {
                mActionListener.onPlayEnd();
            }
        }
    }

    /** True from startPlay until the clip ends or is stopped. */
    public boolean isStarted() {
        return mPlayer != null;
    }

    public String getmCurPath() {
        return mCurPath;
    }

    public void stopPlay() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    public void destroy() {
        stopPlay();
        mActionListener = null;
    }
}
