/*
 * Builds the track renderers for a Smooth Streaming source in two stages. buildRenderers stores
 * the player and callback and creates manifestFetcher for url + "/Manifest". It then passes this
 * object, as its f.b listener, to manifestFetcher.a together with the main handler's looper.
 * onSingleManifest and onSingleManifestError are those listener methods, and both read the player
 * and callback fields, so buildRenderers must run first. On a manifest, the code checks DRM, picks
 * video formats the decoder limit allows, builds video, audio, text and debug renderers, and hands
 * fixed-slot arrays to the callback.
 */
package bf.cloud.android.modules.player.exoplayer;

import android.annotation.TargetApi;
import android.media.UnsupportedSchemeException;
import android.os.Handler;
import android.widget.TextView;

import com.google.android.exoplayer.MediaCodecUtil;
import com.google.android.exoplayer.a.l;
import com.google.android.exoplayer.a.o;
import com.google.android.exoplayer.a.q;
import com.google.android.exoplayer.ah;
import com.google.android.exoplayer.drm.c;
import com.google.android.exoplayer.drm.d;
import com.google.android.exoplayer.g.g;
import com.google.android.exoplayer.h.f;
import com.google.android.exoplayer.h.v;
import com.google.android.exoplayer.h_2;
import com.google.android.exoplayer.r;
import com.google.android.exoplayer.smoothstreaming.SmoothStreamingManifestParser;
import com.google.android.exoplayer.smoothstreaming.a_2;
import com.google.android.exoplayer.smoothstreaming.b;
import com.google.android.exoplayer.upstream.e;
import com.google.android.exoplayer.upstream.n;
import com.google.android.exoplayer.upstream.p;
import com.google.android.exoplayer.upstream.w;
import com.google.android.exoplayer.x;

import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

public class SmoothStreamingRendererBuilder implements ExoVideoPlayer.RendererBuilder, f.b<b> {

  /**
   * Every buffer budget below is a multiple of this 65,536-byte segment, which is also the unit
   * passed to the shared allocator.
   */
  private static final int BUFFER_SEGMENT_SIZE = 64 * 1024;
  /**
   * 200 segments give the video sample source 13,107,200 bytes.
   */
  private static final int VIDEO_BUFFER_SEGMENTS = 200;
  /**
   * 60 segments give the audio sample source 3,932,160 bytes.
   */
  private static final int AUDIO_BUFFER_SEGMENTS = 60;
  /**
   * 2 segments give the text sample source 131,072 bytes.
   */
  private static final int TEXT_BUFFER_SEGMENTS = 2;
  /**
   * Passed unchanged, as 30,000 ms, to every a_2 chunk source built for video, audio and text.
   */
  private static final int LIVE_EDGE_LATENCY_MS = 30000;

  private final String userAgent;
  private final String url;
  private final c drmCallback;
  private final TextView debugTextView;

  /**
   * These three fields stay null until buildRenderers assigns them; the manifest callbacks depend
   * on that having happened.
   */
  private ExoVideoPlayer player;
  private f<b> manifestFetcher;
  private ExoVideoPlayer.RendererBuilderCallback callback;

  public SmoothStreamingRendererBuilder(String userAgent, String url, c drmCallback,
      TextView debugTextView) {
    this.userAgent = userAgent;
    this.url = url;
    this.drmCallback = drmCallback;
    this.debugTextView = debugTextView;
  }

  @Override
  public void buildRenderers(ExoVideoPlayer player, ExoVideoPlayer.RendererBuilderCallback callback) {
    this.player = player;
    this.callback = callback;
    SmoothStreamingManifestParser parser = new SmoothStreamingManifestParser();
    // The manifest address is the stream url with "/Manifest" appended, so a url ending in
    // "stream.ism" is fetched as "stream.ism/Manifest".
    manifestFetcher = new f<>(url + "/Manifest",
            new p(userAgent, null), parser);
    // The fetcher gets the main handler's looper, and this object receives the manifest result
    // through onSingleManifest or onSingleManifestError.
    manifestFetcher.a(player.getMainHandler().getLooper(), this);
  }

  @Override
  public void onSingleManifest(b manifest) {
    Handler mainHandler = player.getMainHandler();
    // A single allocator is shared by all three sample sources; each one is given its own byte
    // budget from the constants above.
    h_2 allocator = new h_2(new e(BUFFER_SEGMENT_SIZE));

    n eventLogger = new n(mainHandler, player);

    // Check drm support if necessary.
    com.google.android.exoplayer.drm.b drmSessionManager = null;
    // DRM handling runs only when manifest.e is non-null, and its field a becomes the UUID for the
    // session manager.
    if (manifest.e != null) {
      // Below 18 the build stops with UnsupportedDrmException code 0 and no renderers are
      // delivered. Otherwise V18Compat can fail with code 1 or 2.
      if (v.a < 18) {
        callback.onRenderersError(new UnsupportedDrmException(0));
        return;
      } else {
        try {
          drmSessionManager = V18Compat.getDrmSessionManager(manifest.e.a, player, drmCallback);
        } catch (UnsupportedDrmException e) {
          callback.onRenderersError(e);
          return;
        }
      }
    }

    // Obtain stream elements for playback.
    int maxDecodedPixels;
    try {
      // The value from MediaCodecUtil.a() is the upper bound for width times height of the video
      // formats kept below. A DecoderQueryException ends the build through the error callback.
      maxDecodedPixels = MediaCodecUtil.a();
    } catch (MediaCodecUtil.DecoderQueryException e) {
      callback.onRenderersError(e);
      return;
    }
    int videoElementIndex = -1;
    ArrayList<Integer> videoTrackIndices = new ArrayList<>();
    int audioElementCount = 0;
    int textElementCount = 0;
    // Elements are sorted by type code: 0 counts as audio, 2 as text, and only the first element
    // of type 1 is used as video. For types [1, 0, 1, 2], video is element 0, audio and text count
    // 1 each, and element 2 is ignored.
    for (int i = 0; i < manifest.f.length; i++) {
      if (manifest.f[i].e == 0) {
        audioElementCount++;
      } else if (manifest.f[i].e == 2) {
        textElementCount++;
      } else if (videoElementIndex == -1 && manifest.f[i].e == 1) {
        b.b_2 element = manifest.f[i];
        for (int j = 0; j < element.o.length; j++) {
          b.c format = element.o[j];
          // A 1920x1080 format gives 2,073,600 pixels and is kept only when maxDecodedPixels is at
          // least that.
          if (format.g * format.h <= maxDecodedPixels) {
            videoTrackIndices.add(j);
          }
        }
        // The index is set even if no format fits. In that case videoTrackIndices stays empty and
        // no video renderer is built.
        videoElementIndex = i;
      }
    }

    // Build the video renderer.
    x videoRenderer;
    DebugTrackRenderer debugRenderer;
    if (videoTrackIndices.isEmpty()) {
      videoRenderer = null;
      debugRenderer = null;
    } else {
      int[] videoTracks = v.a(videoTrackIndices);
      w dataSource = new w(userAgent, eventLogger);
      a_2 chunkSource = new a_2(manifestFetcher, videoElementIndex, videoTracks,
          dataSource, new o.a_2(eventLogger), LIVE_EDGE_LATENCY_MS);
      com.google.android.exoplayer.a.c sampleSource = new com.google.android.exoplayer.a.c(chunkSource, allocator,
          VIDEO_BUFFER_SEGMENTS * BUFFER_SEGMENT_SIZE, true, mainHandler, player, 0);
      videoRenderer = new x(sampleSource, drmSessionManager, true, 1,
          5000, null, mainHandler, player, 50);
      // A debug renderer exists only when a text view was supplied and a video renderer was built.
      debugRenderer = debugTextView != null
          ? new DebugTrackRenderer(debugTextView, videoRenderer, sampleSource)
          : null;
    }

    // Build the audio renderer.
    r audioRenderer;
    String[] audioTrackNames;
    l[] audioChunkSources;
    q audioSampleSource;
    if (audioElementCount == 0) {
      audioTrackNames = null;
      audioSampleSource = null;
      audioRenderer = null;
    } else {
      audioTrackNames = new String[audioElementCount];
      audioChunkSources = new l[audioElementCount];
      int audioElementIndex = 0;
      w dataSource = new w(userAgent,
              eventLogger);
      o.c formatEvaluatorFactory = new o.c();
      // Each audio element gets its own chunk source restricted to track index 0 of that element.
      // All of them share one data source and one format evaluator factory, and they are handed
      // together to q.
      for (int i = 0; i < manifest.f.length; i++) {
        if (manifest.f[i].e == 0) {
          // Audio track names come from field h of each element, in manifest order, so name i
          // matches chunk source i.
          audioTrackNames[audioElementIndex] = manifest.f[i].h;
          audioChunkSources[audioElementIndex] = new a_2(manifestFetcher, i, new int[] {0},
              dataSource, formatEvaluatorFactory, LIVE_EDGE_LATENCY_MS);
          audioElementIndex++;
        }
      }
      audioSampleSource = new q(audioChunkSources);
      com.google.android.exoplayer.a.c sampleSource = new com.google.android.exoplayer.a.c(audioSampleSource, allocator,
          AUDIO_BUFFER_SEGMENTS * BUFFER_SEGMENT_SIZE, true, mainHandler, player, 1);
      audioRenderer = new r(sampleSource, drmSessionManager, true, mainHandler, player);
    }

    // Build the text renderer.
    g textRenderer;
    String[] textTrackNames;
    l[] textChunkSources;
    q textSampleSource;
    if (textElementCount == 0) {
      textTrackNames = null;
      textSampleSource = null;
      textRenderer = null;
    } else {
      textTrackNames = new String[textElementCount];
      textChunkSources = new l[textElementCount];
      int textElementIndex = 0;
      w dataSource = new w(userAgent, eventLogger);
      o.c formatEvaluatorFactory = new o.c();
      for (int i = 0; i < manifest.f.length; i++) {
        if (manifest.f[i].e == 2) {
          // Text track names come from field n, not h as for audio, again in manifest order.
          textTrackNames[textElementIndex] = manifest.f[i].n;
          textChunkSources[textElementIndex] = new a_2(manifestFetcher, i, new int[] {0},
                  dataSource, formatEvaluatorFactory, LIVE_EDGE_LATENCY_MS);
          textElementIndex++;
        }
      }
      textSampleSource = new q(textChunkSources);
      com.google.android.exoplayer.a.c sampleSource = new com.google.android.exoplayer.a.c(textSampleSource, allocator,
              TEXT_BUFFER_SEGMENTS * BUFFER_SEGMENT_SIZE, true, mainHandler, player, 2);
      textRenderer = new g(sampleSource, player,
          mainHandler.getLooper(), new com.google.android.exoplayer.g.b.b());
    }

    // Invoke the callback. Slots: 0 video, 1 audio, 2 text, 4 debug.
    String[][] trackNames = new String[5][];
    // Video has no name array or multi-source entry. Slot 3 stays null in all three arrays.
    trackNames[1] = audioTrackNames;
    trackNames[2] = textTrackNames;

    q[] multiSampleSources = new q[5];
    multiSampleSources[1] = audioSampleSource;
    multiSampleSources[2] = textSampleSource;

    ah[] renderers = new ah[5];
    renderers[0] = videoRenderer;
    renderers[1] = audioRenderer;
    renderers[2] = textRenderer;
    renderers[4] = debugRenderer;
    callback.onRenderers(trackNames, multiSampleSources, renderers);
  }

  @Override
  public void onSingleManifestError(IOException e) {
    // A manifest IOException is forwarded unchanged, so no renderers are built.
    callback.onRenderersError(e);
  }

  @TargetApi(18)
  private static class V18Compat {

    /**
     * Creates the session manager with the playback looper for DRM work and the main handler for
     * events. An UnsupportedSchemeException maps to code 1. Any other exception maps to code 2
     * with the cause kept.
     */
    public static com.google.android.exoplayer.drm.b getDrmSessionManager(UUID uuid,
        ExoVideoPlayer player, c drmCallback) throws UnsupportedDrmException {
      try {
        return new d(uuid, player.getPlaybackLooper(), drmCallback,
            null, player.getMainHandler(), player);
      } catch (UnsupportedSchemeException e) {
        throw new UnsupportedDrmException(1);
      } catch (Exception e) {
        throw new UnsupportedDrmException(2, e);
      }
    }

  }

}
