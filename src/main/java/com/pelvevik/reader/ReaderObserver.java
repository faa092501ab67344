/*
 * Connects ReaderManager events to a ReaderCallback, tied to one LifecycleOwner. The constructor
 * attaches it to the owner's lifecycle, and ON_DESTROY detaches it from both ReaderManager and the
 * lifecycle. Events are forwarded only while the owner is at least STARTED; events arriving
 * earlier or later are dropped, not queued.
 */
package com.pelvevik.reader;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pelvevik.reader.api.ReaderEvent;
import com.pelvevik.reader.api.ReaderManager;

public class ReaderObserver implements LifecycleEventObserver {


    private final LifecycleOwner lifecycleOwner;
    private final ReaderCallback readerCallback;

    public ReaderObserver(LifecycleOwner lifecycleOwner, ReaderCallback readerCallback) {
        this.lifecycleOwner = lifecycleOwner;
        this.readerCallback = readerCallback;
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Unregistering from the manager here means a destroyed owner's callback is no longer
            // held by ReaderManager.
            ReaderManager.getInstance().removeReaderObserver(this);
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }


    public void handlerReaderEvent(ReaderEvent event) {
        // Below STARTED, for example after onStop, the event is silently discarded.
        if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
           if (event instanceof ReaderEvent.StartEvent) {
                ReaderEvent.StartEvent e = (ReaderEvent.StartEvent) event;
                // The reader value goes to inputType, and the decode value goes to processCode.
                readerCallback.readStart(e.getReader(),e.getDecode());
            } else  if (event instanceof ReaderEvent.ProgressEvent)
            {
                ReaderEvent.ProgressEvent e = (ReaderEvent.ProgressEvent) event;
                readerCallback.readProgress(e.getProgress());
            }else if (event instanceof ReaderEvent.EndEvent) {
                ReaderEvent.EndEvent e = (ReaderEvent.EndEvent) event;
                // The card serial number is passed in the reason slot, matching the order of
                // readEnd's parameters. Event types other than the three checked are ignored.
                readerCallback.readEnd(e.getReader(),e.getDecode(),e.getCode(),e.getCardSn(),e.getData(),e.getMessage());
            }



        }
    }
}
