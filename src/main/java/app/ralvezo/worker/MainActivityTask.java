/*
 * Runnable that bundles arguments for one of three jobs chosen by kind. Kinds 0 and 1 list a
 * document tree through MainActivity and send the result or an error back to a
 * MethodChannel.Result on the UI thread. Any other kind forwards a load event through the relay
 * owner's event dispatcher. The first constructor always sets kind 2 and the second takes kind
 * from the caller, and what each shared field holds depends on kind.
 */
package app.ralvezo.worker;

import player.EventRelay;

import tasks.ResultTask;

import android.net.Uri;
import android.util.Pair;

import co.id.ralvezo.ralvezo_one.MainActivity;

import errors.ErrorReplyTask;

import io.flutter.plugin.common.MethodChannel;

import java.util.Set;

import apkupdate.ResultReplyTask;

import source.LoadInfo;
import source.PeriodId;

import transfer.LoadData;

public final class MainActivityTask implements Runnable {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * Listing limit for kinds 0 and 1; otherwise passed as the last dispatch argument.
     */
    public final int intArg;

    public MainActivityTask(EventRelay relay, Pair pair, LoadInfo loadInfo, LoadData loadData, int intArg) {
        this.kind = 2;
        this.firstArg = relay;
        this.secondArg = pair;
        this.thirdArg = loadInfo;
        this.fourthArg = loadData;
        this.intArg = intArg;
    }

    /**
     * Pass 0 or 1 as kind: any other value reaches the default branch, whose cast of a
     * MainActivity to EventRelay throws ClassCastException.
     */
    public MainActivityTask(MainActivity mainActivity, Uri uri, Set set, int intArg, MethodChannel.Result result, int kind) {
        this.kind = kind;
        this.firstArg = mainActivity;
        this.secondArg = uri;
        this.thirdArg = set;
        this.intArg = intArg;
        this.fourthArg = result;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.firstArg;
                Uri uri = (Uri) this.secondArg;
                Set set = (Set) this.thirdArg;
                int limit = this.intArg;
                MethodChannel.Result result = (MethodChannel.Result) this.fourthArg;
                try {
                    // listDocumentTree runs on whatever thread calls run; only the reply is posted
                    // to the UI thread.
                    mainActivity.runOnUiThread(new ResultReplyTask(result, mainActivity.listDocumentTree(uri, set, limit), 1));
                    break;
                } catch (Exception e) {
                    mainActivity.runOnUiThread(new ErrorReplyTask(result, e, 2));
                    break;
                }
            case 1:
                MainActivity mainActivity2 = (MainActivity) this.firstArg;
                Uri uri2 = (Uri) this.secondArg;
                Set set2 = (Set) this.thirdArg;
                int limit2 = this.intArg;
                MethodChannel.Result result2 = (MethodChannel.Result) this.fourthArg;
                try {
                    mainActivity2.runOnUiThread(new ResultReplyTask(result2, mainActivity2.listDocumentTree(uri2, set2, limit2), 2));
                    break;
                } catch (SecurityException securityException) {
                    mainActivity2.runOnUiThread(new ResultTask(22, result2, securityException));
                    break;
                } catch (Exception exception) {
                    mainActivity2.runOnUiThread(new ErrorReplyTask(result2, exception, 3));
                    break;
                }
            default:
                EventRelay relay = (EventRelay) this.firstArg;
                Pair pair = (Pair) this.secondArg;
                LoadInfo loadInfo = (LoadInfo) this.thirdArg;
                LoadData loadData = (LoadData) this.fourthArg;
                // pair must hold an Integer first and a PeriodId second, or the casts throw.
                relay.owner.eventDispatcher.dispatch((Integer) pair.first, (PeriodId) pair.second, loadInfo, loadData, this.intArg);
                break;
        }
    }
}
