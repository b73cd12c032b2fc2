/*
 * Prepared listener for NiceVideoPlayer: it passes the player to the player's static helpers,
 * starts playback, then may seek.
 */
package unnamed;

import android.text.TextUtils;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class OnPreparedHandler implements IMediaPlayer.OnPreparedListener{
    public final NiceVideoPlayer player;

    public OnPreparedHandler(NiceVideoPlayer niceVideoPlayer) {
        this.player=niceVideoPlayer;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // 2: prepared state
        NiceVideoPlayer.a(player, 2);
        NiceVideoPlayer.b(player).c(NiceVideoPlayer.a(player));
        PlayerLog.log("onPrepared ——> STATE_PREPARED");
        mp.start();
        // The saved position is looked up with e(player), or with player.l when that is empty.
        if (NiceVideoPlayer.c(player)) {
            mp.seekTo(PlaybackPositions.getSavedPosition(NiceVideoPlayer.d(player), TextUtils.isEmpty(NiceVideoPlayer.e(player)) ? player.l : NiceVideoPlayer.e(player)));
        }
        // This seek runs after the saved one, so a nonzero value here wins.
        if (NiceVideoPlayer.f(player) != 0) {
            mp.seekTo(NiceVideoPlayer.f(player));
        }

    }
}
