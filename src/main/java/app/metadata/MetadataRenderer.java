/*
 * Reads metadata samples from the renderer's source, decodes them, and hands each one to the
 * player once the playback position reaches its time. render holds at most one decoded item in
 * pendingMetadata and reads a new sample only when that slot is empty. Delivery updates the
 * player's stream media info and queues listener events. It runs either on the calling thread or
 * through a Handler on the given looper, whose handleMessage repeats the same steps. Times are
 * kept relative to streamStartUs, so onStreamChanged must run before render to set that offset and
 * create the decoder.
 */
package app.metadata;

import app.camera.ListenerCall;

import common.ListenerQueue;

import decoder.InputBuffer;
import decoder.MetadataDecoder;

import media.MediaInfo;
import media.MediaInfoBuilder;
import media.MetadataEntry;
import media.TimedMetadata;
import media.TrackFormat;

import player.Capabilities;
import player.FormatHolder;
import player.PlayerListener;
import player.PlayerState;
import player.RendererBase;

import source.PeriodId;

import util.Checks;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

public final class MetadataRenderer extends RendererBase implements Handler.Callback {
    public final DecoderFactory decoderFactory;
    public final Handler handler;
    public final PlayerListener output;
    /**
     * Single buffer shared by render and decodeMetadata; each use clears and refills it.
     */
    public final InputBuffer buffer;
    public MetadataDecoder decoder;
    public boolean inputEnded;
    public boolean outputEnded;
    public long subsampleOffsetUs;
    public TimedMetadata pendingMetadata;
    /**
     * Offset of the current stream, subtracted by toRendererTime; it holds -9223372036854775807
     * until onStreamChanged sets it, and toRendererTime refuses that marker.
     */
    public long streamStartUs;

    public MetadataRenderer(PlayerListener output, Looper looper) {
        super(5);
        this.output = output;
        // Without a looper there is no handler, and render delivers metadata straight to the
        // listener on its own thread.
        this.handler = looper == null ? null : new Handler(looper, this);
        this.decoderFactory = DecoderFactory.DEFAULT;
        this.buffer = new InputBuffer();
        this.streamStartUs = -9223372036854775807L;
    }

    @Override
    public final void onReset() {
        // Drops the decoder and offset too, so onStreamChanged must run again before render can
        // decode or convert times.
        this.pendingMetadata = null;
        this.decoder = null;
        this.streamStartUs = -9223372036854775807L;
    }

    @Override
    public final void onPositionReset(long positionUs, boolean joining, boolean mayRetain) {
        // After a seek the held item is dropped and both end flags are cleared so reading resumes;
        // the decoder and offset are kept.
        this.pendingMetadata = null;
        this.inputEnded = false;
        this.outputEnded = false;
    }

    @Override
    public final void onStreamChanged(TrackFormat[] formats, long startPositionUs, long offsetUs, PeriodId periodId) {
        this.decoder = this.decoderFactory.createDecoder(formats[0]);
        TimedMetadata pending = this.pendingMetadata;
        if (pending != null) {
            long timeUs = pending.timeUs;
            // Rebases the held time from the old offset to the new one; old start 1000 and pending
            // time 500 (absolute 1500) with new offset 1200 give 1000 + 500 - 1200 = 300.
            long shiftedTimeUs = (this.streamStartUs + timeUs) - offsetUs;
            if (timeUs != shiftedTimeUs) {
                pending = new TimedMetadata(shiftedTimeUs, pending.entries);
            }
            this.pendingMetadata = pending;
        }
        this.streamStartUs = offsetUs;
    }

    // Flattens entries that wrap further metadata by decoding them recursively.
    public final void decodeMetadata(TimedMetadata metadata, ArrayList arrayList) {
        int i = 0;
        while (true) {
            MetadataEntry[] entries = metadata.entries;
            if (i >= entries.length) {
                return;
            }
            MetadataEntry entry = entries[i];
            TrackFormat embeddedFormat = entry.getEmbeddedFormat();
            // Entries with no embedded format, or one the factory cannot decode, are kept
            // unchanged in the output list.
            if (embeddedFormat == null || !this.decoderFactory.supportsFormat(embeddedFormat)) {
                arrayList.add(entries[i]);
            } else {
                // Each embedded payload gets a fresh decoder and is copied into the shared buffer,
                // replacing what render read; render calls this only after its own decode has
                // returned.
                MetadataDecoder embeddedDecoder = this.decoderFactory.createDecoder(embeddedFormat);
                byte[] embeddedBytes = entries[i].getEmbeddedBytes();
                // Throws NullPointerException if an entry reports an embedded format but no bytes.
                embeddedBytes.getClass();
                InputBuffer inputBuffer = this.buffer;
                inputBuffer.clear();
                inputBuffer.ensureCapacity(embeddedBytes.length);
                inputBuffer.data.put(embeddedBytes);
                inputBuffer.flip();
                TimedMetadata decoded = embeddedDecoder.decode(inputBuffer);
                // A null result drops the entry; otherwise its entries are flattened in turn, so
                // nesting of any depth ends up in one list.
                if (decoded != null) {
                    decodeMetadata(decoded, arrayList);
                }
            }
            i++;
        }
    }

    public final long toRendererTime(long positionUs) {
        // Both values must be set or checkState throws; position 5,000,000 with offset 1,000,000
        // gives 4,000,000.
        Checks.checkState(positionUs != -9223372036854775807L);
        Checks.checkState(this.streamStartUs != -9223372036854775807L);
        return positionUs - this.streamStartUs;
    }

    @Override
    public final String getName() {
        return "MetadataRenderer";
    }

    @Override
    public final boolean isEnded() {
        return this.outputEnded;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void render(long positionUs, long elapsedUs) {
        boolean progressed;
        do {
            // Reads a new sample only when input has not ended and the one-item slot is free.
            if (!this.inputEnded && this.pendingMetadata == null) {
                InputBuffer inputBuffer = this.buffer;
                inputBuffer.clear();
                FormatHolder formatHolder = this.formatHolder;
                formatHolder.clear();
                int result = readSource(formatHolder, inputBuffer, 0);
                // -4 is handled as a filled sample buffer and -5 as a new format placed in
                // formatHolder; other results read nothing.
                if (result == -4) {
                    // A buffer with flag 4 ends input instead of being decoded.
                    if (inputBuffer.hasFlag(4)) {
                        this.inputEnded = true;
                    } else if (inputBuffer.timeUs >= lastResetPositionUs) {
                        inputBuffer.subsampleOffsetUs = this.subsampleOffsetUs;
                        inputBuffer.flip();
                        MetadataDecoder metadataDecoder = this.decoder;
                        TimedMetadata decoded = metadataDecoder.decode(inputBuffer);
                        if (decoded != null) {
                            ArrayList arrayList = new ArrayList(decoded.entries.length);
                            decodeMetadata(decoded, arrayList);
                            if (!arrayList.isEmpty()) {
                                this.pendingMetadata = new TimedMetadata(toRendererTime(inputBuffer.timeUs), (MetadataEntry[]) arrayList.toArray(new MetadataEntry[0]));
                            }
                        }
                    }
                } else if (result == -5) {
                    TrackFormat format = formatHolder.format;
                    format.getClass();
                    this.subsampleOffsetUs = format.subsampleOffsetUs;
                }
                // Reading alone never repeats the loop; only a delivery below does, so each pass
                // reads at most one sample.
                progressed = false;
            } else {
                progressed = false;
            }
            TimedMetadata pending = this.pendingMetadata;
            // Due once its time is at or before the current position in renderer time.
            if (pending != null && pending.timeUs <= toRendererTime(positionUs)) {
                TimedMetadata metadata = this.pendingMetadata;
                Handler handler = this.handler;
                // This block and handleMessage run the same steps; a change to one needs the same
                // change in the other.
                if (handler == null) {
                    PlayerListener listener = this.output;
                    PlayerState playerState = listener.playerState;
                    ListenerQueue listeners = playerState.listeners;
                    MediaInfoBuilder builder = playerState.streamMediaInfo.buildUpon();
                    int i = 0;
                    while (true) {
                        MetadataEntry[] entries = metadata.entries;
                        if (i >= entries.length) {
                            break;
                        }
                        entries[i].applyTo(builder);
                        i++;
                    }
                    playerState.streamMediaInfo = new MediaInfo(builder);
                    MediaInfo mediaInfo = playerState.buildMediaInfo();
                    // Event 14 is queued only when the combined media info changed; event 28
                    // carrying the metadata is queued every time, then both are flushed.
                    if (!mediaInfo.equals(playerState.mediaInfo)) {
                        playerState.mediaInfo = mediaInfo;
                        listeners.queueEvent(14, new ListenerCall(listener, 19));
                    }
                    listeners.queueEvent(28, new ListenerCall(metadata, 20));
                    listeners.flushEvents();
                } else {
                    // Posts message code 1, the only code handleMessage accepts, so delivery runs
                    // on the looper's thread.
                    handler.obtainMessage(1, metadata).sendToTarget();
                }
                this.pendingMetadata = null;
                progressed = true;
            }
            // Ends only once input has ended and no held item remains undelivered.
            if (this.inputEnded && this.pendingMetadata == null) {
                this.outputEnded = true;
            }
        } while (progressed);
    }

    @Override
    public final int supportsFormat(TrackFormat format) {
        if (this.decoderFactory.supportsFormat(format)) {
            // The first Capabilities value is 4 when cryptoType is 0, 2 for any other cryptoType,
            // and 0 when the factory rejects the format.
            return Capabilities.create(format.cryptoType == 0 ? 4 : 2, 0, 0, 0);
        }
        return Capabilities.create(0, 0, 0, 0);
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        // Any other message code throws IllegalStateException.
        if (message.what == 1) {
            TimedMetadata metadata = (TimedMetadata) message.obj;
            PlayerListener listener = this.output;
            PlayerState playerState = listener.playerState;
            ListenerQueue listeners = playerState.listeners;
            MediaInfoBuilder builder = playerState.streamMediaInfo.buildUpon();
            int i = 0;
            while (true) {
                MetadataEntry[] entries = metadata.entries;
                if (i >= entries.length) {
                    break;
                }
                entries[i].applyTo(builder);
                i++;
            }
            playerState.streamMediaInfo = new MediaInfo(builder);
            MediaInfo mediaInfo = playerState.buildMediaInfo();
            if (!mediaInfo.equals(playerState.mediaInfo)) {
                playerState.mediaInfo = mediaInfo;
                listeners.queueEvent(14, new ListenerCall(listener, 19));
            }
            listeners.queueEvent(28, new ListenerCall(metadata, 20));
            listeners.flushEvents();
            return true;
        }
        throw new IllegalStateException();
    }
}
