/*
 * Bundles many small callbacks into one class. Each instance keeps a target object and a kind
 * code. Whichever interface method the caller invokes casts the target to the type that method
 * needs, and where one method serves several behaviours it switches on kind to pick a branch. The
 * caller must pair the right target type with the method that will be called; a mismatch fails
 * with a ClassCastException at the cast. The largest member, upload, POSTs a gzip-compressed JSON
 * batch over HttpURLConnection and folds the outcome into an UploadResponse holding a status code,
 * an optional redirect URL and a wait time.
 */
package transport;

import listeners.ListenerEvent;

import android.util.Log;
import android.view.View;

import app.delegate.ForwardingAdapter;

import editor.BlockEditor;
import editor.BlockHost;
import editor.BlockTextField;
import editor.BlockView;
import editor.ConfirmAction;
import editor.DetailsEditor;
import editor.DetailsHost;
import editor.DialogSelectedAction;
import editor.EditableBlock;
import editor.EditorAction;
import editor.EditorPanel;
import editor.EditorScreen;
import editor.PageEditor;
import editor.RichTextConverter;
import editor.SelectionState;
import editor.SheetProvider;
import editor.UploadResponse;

import com.google.android.gms.tasks.OnSuccessListener;

import playback.DecoderStats;
import playback.PlayerHolder;

import tracks.CaptionReader;

import protocol.LogBatch;
import protocol.LogResponse;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.ActionBar.ActionDialog;
import org.telegram.ui.ActionBar.DialogButtonListener;
import org.telegram.ui.Components.PopupSheet;
import org.telegram.ui.Components.ProgressListener;
import org.telegram.ui.Components.Switch;
import org.telegram.ui.DialogPickerDelegate;
import org.telegram.ui.DialogPickerFragment;
import org.telegram.ui.TopicsScreen;

import source.LoadEventInfo;
import source.MediaLoadData;

import logging.Logging;

import player.AudioAttributes;
import player.MediaMetadata;
import player.Metadata;
import player.PlaybackInfo;
import player.PlayerListener;
import player.TrackSelectionParameters;

import media.CaptionUtil;
import media.StreamInfo;
import media.TimestampConverter;

import util.ParsableBytes;
import util.SampleConsumer;
import util.Util;

import anim.AnimationSource;
import anim.UpdateListener;

import analytics.AnalyticsListener;
import analytics.EventTime;

import text.CueGroup;

import backend.CctBackend;

import encoders.DataEncoder;

import json.JsonConfig;
import json.JsonEncoderContext;

import encoding.EncodingException;

import callbacks.ResultHandler;

import handlers.SuccessHandler;

public final class Dispatcher implements OnSuccessListener, ProgressListener, EditorAction, Utilities.Callback5, DialogButtonListener, DialogPickerDelegate, SheetProvider, TimestampConverter, SampleConsumer, UpdateListener, ListenerEvent {
    // selects which callback behaviour this instance performs
    public final int kind;
    /**
     * The object every callback acts on, set once at construction; its expected type depends on
     * the method called and on kind, for example a StreamInfo for scaleTime or a CaptionReader for
     * writeFrame.
     */
    public final Object target;

    /**
     * The EventTime argument is not stored; only target and kind are kept.
     */
    public Dispatcher(EventTime eventTime, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Never reports cancellation.
     */
    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public void onScroll(float value, int index) {
    }

    /**
     * Refuses every close request from the picker fragment.
     */
    @Override
    public boolean canClose(DialogPickerFragment fragment) {
        return false;
    }

    /**
     * Each animation step only redraws the Switch held as target; the value, velocity and source
     * arguments are not read.
     */
    @Override
    public void onValueChanged(int id, float value, float velocity, AnimationSource source) {
        ((Switch) this.target).invalidate();
    }

    /**
     * Converts a time in microseconds to a sample index clamped to [0, totalSamples - 1]; e.g.
     * 2,500,000 µs at 44,100 Hz gives 110,250, but with totalSamples of 100,000 the result is
     * clamped to 99,999.
     */
    @Override
    public long scaleTime(long timeUs) {
        StreamInfo streamInfo = (StreamInfo) this.target;
        return Util.constrainValue((timeUs * streamInfo.sampleRate) / 1000000, 0L, streamInfo.totalSamples - 1);
    }

    @Override
    public void writeFrame(long timeUs, ParsableBytes data) {
        // Kind 26 routes the data through consume; every other kind uses consumeCcData, and both
        // write to the CaptionReader's outputs.
        switch (this.kind) {
            case 26:
                CaptionUtil.consume(timeUs, data, ((CaptionReader) this.target).outputs);
                return;
            default:
                CaptionUtil.consumeCcData(timeUs, data, ((CaptionReader) this.target).outputs);
                return;
        }
    }

    // Posts the gzipped JSON batch; connection failures answer 500, encoding failures 400.
    public UploadResponse upload(androidx.biometric.f_2 request) throws IOException {
        // The request supplies the target URL, an optional key string sent as a header, and the
        // batch to encode.
        CctBackend backend = (CctBackend) this.target;
        URL url = request.b;
        String apiKey = request.d;
        String tag = Logging.tag("CctTransportBackend");
        // The URL is only formatted when info logging is on for this tag.
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // The connect timeout is a fixed 30 seconds, while the read timeout comes from the
        // backend.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here, so 301, 302 and 307 reach the check below, which hands
        // the Location back to the caller.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        // The request body is gzip-compressed below; a gzip-encoded reply is unpacked when the
        // response is read.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        // The key header is sent only when a key is present.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Resources close in reverse order, so the gzip stream is finished and its trailer written
        // before the raw output stream closes.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
            DataEncoder encoder = backend.encoder;
            LogBatch batch = request.c;
            JsonConfig config = encoder.config;
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
            // The encoder context is built from the config's object and value encoders, its
            // fallback and its null-handling flag.
            JsonEncoderContext context = new JsonEncoderContext(bufferedWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            context.add(batch);
            context.finish();
            // Flushing pushes the buffered JSON into the gzip stream before the try block closes
            // it; the writer itself is never closed.
            context.writer.flush();
        } catch (ConnectException | UnknownHostException e) {
            Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new UploadResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new UploadResponse(400, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        String statusTag = Logging.tag("CctTransportBackend");
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        // The argument order is value, tag, then format pattern.
        Logging.debug(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
        Logging.debug(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
        // Status codes 301, 302 and 307 skip to the Location handling. Any other non-200 code
        // returns at once with a zero wait, and only 200 has its body parsed.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new UploadResponse(responseCode, null, 0L);
            }
            // The body is decompressed only when the Content-Encoding header is exactly "gzip".
            try (InputStream inputStream = httpURLConnection.getInputStream();
                 InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream) : inputStream) {
                // The wait comes from the parsed body's nextRequestWaitMillis.
                long waitMillis = LogResponse.parse(new BufferedReader(new InputStreamReader(responseStream))).nextRequestWaitMillis;
                return new UploadResponse(responseCode, null, waitMillis);
            }
        }
        // For example, a 307 reply yields UploadResponse(307, the Location URL, 0).
        String headerField = httpURLConnection.getHeaderField("Location");
        return new UploadResponse(responseCode, new URL(headerField), 0L);
    }

    /**
     * The index is stored before onIndexChanged runs, so the callback already sees the new value.
     */
    public void setIndex(int index) {
        SelectionState selectionState = (SelectionState) this.target;
        selectionState.index = index;
        selectionState.onIndexChanged(index);
    }

    @Override
    public void finishAction() {
        // Kind 2 commits a details block, kind 7 applies an EditorPanel, and every other kind
        // commits a plain BlockEditor.
        switch (this.kind) {
            case 2:
                DetailsEditor detailsEditor = (DetailsEditor) this.target;
                BlockTextField titleField = detailsEditor.titleField;
                EditableBlock block = detailsEditor.block;
                // The field's content is copied into the block and the block is flagged as edited
                // before any commit.
                if (block != null) {
                    block.edited = true;
                    block.content = titleField.content;
                }
                if (block != null) {
                    TL_iv.PageBlock pageBlock = block.pageBlock;
                    // Only a details page block gets its title rebuilt as rich text from the
                    // field's current text.
                    if (pageBlock instanceof TL_iv.pageBlockDetails) {
                        ((TL_iv.pageBlockDetails) pageBlock).title = RichTextConverter.toRichText(titleField.getText());
                    }
                }
                DetailsHost detailsHost = detailsEditor.host;
                // Changes are committed only when both a host and a block exist.
                if (detailsHost != null && detailsEditor.block != null) {
                    PageEditor.commitChanges(detailsHost.editor);
                    return;
                }
                return;
            case 7:
                ((EditorPanel) this.target).apply();
                return;
            default:
                BlockEditor blockEditor = (BlockEditor) this.target;
                EditableBlock editedBlock = blockEditor.block;
                if (editedBlock != null) {
                    editedBlock.edited = true;
                    editedBlock.content = blockEditor.textField.content;
                }
                // updateBlock runs whether or not a block is attached; the commit that follows
                // still needs both host and block.
                blockEditor.updateBlock();
                BlockHost blockHost = blockEditor.host;
                if (blockHost != null && blockEditor.block != null) {
                    PageEditor.commitChanges(blockHost.editor);
                    return;
                }
                return;
        }
    }

    @Override
    public PopupSheet createSheet(BlockTextField field) {
        // The EditorScreen is the adapter's own target, not this dispatcher's target.
        return PopupSheet.create((EditorScreen) ((ForwardingAdapter) this.target).target, field);
    }

    @Override
    public void invoke(Object listener) {
        // Kinds 13 to 18 treat the listener as a PlayerListener. Kinds 22 to 24 and the default
        // treat it as an AnalyticsListener, and the default also covers kind 25 from the
        // five-argument constructor.
        switch (this.kind) {
            case 13:
                MediaMetadata mediaMetadata = (MediaMetadata) this.target;
                ((PlayerListener) listener).onMediaMetadataChanged(mediaMetadata);
                return;
            case 14:
                AudioAttributes audioAttributes = (AudioAttributes) this.target;
                ((PlayerListener) listener).onAudioAttributesChanged(audioAttributes);
                return;
            case 15:
                TrackSelectionParameters parameters = (TrackSelectionParameters) this.target;
                ((PlayerListener) listener).onTrackSelectionParametersChanged(parameters);
                return;
            case 16:
                CueGroup cueGroup = (CueGroup) this.target;
                ((PlayerListener) listener).onCues(cueGroup);
                return;
            case 17:
                // Kind 17 reads the metadata from the holder's player when invoked, not when
                // constructed.
                PlayerHolder playerHolder = (PlayerHolder) this.target;
                ((PlayerListener) listener).onMediaMetadataChanged(playerHolder.player.mediaMetadata);
                return;
            case 18:
                Metadata metadata = (Metadata) this.target;
                ((PlayerListener) listener).onMetadata(metadata);
                return;
            case 22:
                PlaybackInfo playbackInfo = (PlaybackInfo) this.target;
                ((AnalyticsListener) listener).onPlaybackInfo(playbackInfo);
                return;
            case 23:
                EventTime eventTime = (EventTime) this.target;
                ((AnalyticsListener) listener).onSeekStarted(eventTime);
                return;
            case 24:
                DecoderStats decoderStats = (DecoderStats) this.target;
                ((AnalyticsListener) listener).onDecoderStats(decoderStats);
                return;
            default:
                MediaLoadData mediaLoadData = (MediaLoadData) this.target;
                ((AnalyticsListener) listener).onMediaLoadData(mediaLoadData);
                return;
        }
    }

    @Override
    public void onItemClick(ActionDialog dialog, int which) {
        ((ConfirmAction) this.target).run();
    }

    @Override
    public void onSuccess(Object result) {
        // Kinds 0 and 10 pass the result unchanged to a ResultHandler; kind 12 and every other
        // kind pass it to a SuccessHandler.
        switch (this.kind) {
            case 0:
                ((ResultHandler) this.target).invoke(result);
                return;
            case 10:
                ((ResultHandler) this.target).invoke(result);
                return;
            case 12:
                ((SuccessHandler) this.target).invoke(result);
                return;
            default:
                ((SuccessHandler) this.target).invoke(result);
                return;
        }
    }

    @Override
    public void run(Object source, Object viewArg, Object valueArg, Object firstFloat, Object secondFloat) {
        // The array carries the editor reference; nothing is refreshed while its first slot is
        // null.
        PageEditor[] editors = (PageEditor[]) this.target;
        View view = (View) viewArg;
        if (editors[0] != null) {
            ((Integer) valueArg).intValue();
            ((Float) firstFloat).floatValue();
            ((Float) secondFloat).floatValue();
            // Only views that are BlockViews are refreshed.
            if (view instanceof BlockView) {
                ((BlockView) view).refresh();
            }
        }
    }

    @Override
    public boolean openTopic(DialogPickerFragment fragment, ArrayList dialogs, CharSequence message, boolean param, boolean notify, int scheduleDate, int mode, TopicsScreen topicsScreen) {
        DialogSelectedAction action = (DialogSelectedAction) this.target;
        // Only the first entry is used; an empty list or a first dialogId of zero or less (e.g.
        // -100) returns false without running the action.
        if (dialogs.isEmpty() || ((MessagesStorage.TopicKey) dialogs.get(0)).dialogId <= 0) {
            return false;
        }
        // On success the action receives the dialog id, the picker fragment is closed, and true is
        // returned.
        action.run(((MessagesStorage.TopicKey) dialogs.get(0)).dialogId);
        fragment.finishFragment();
        return true;
    }

    /**
     * Fixes kind 25, so invoke's default branch delivers mediaLoadData; the other arguments are
     * discarded.
     */
    public Dispatcher(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        this.kind = 25;
        this.target = mediaLoadData;
    }

    public Dispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
