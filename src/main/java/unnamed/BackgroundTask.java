/*
 * Runs one of several background jobs on an AsyncTask, with variant choosing the body of
 * doInBackground and the follow-up in onPostExecute and onCancelled, and target holding the object
 * each body casts to its own type. Variant 0 writes a list of historical records to a file as XML.
 * Variant 1 prunes old images under the image_provider files directory at most about once a week.
 * Variant 2 drains queued JobWorkItems through a JobIntentService, and other variants run a
 * MessageOperation, with variant 3 then choosing its success or error callback on completion.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Xml;

import androidx.appcompat.widget.ActivityChooserModel$HistoricalRecord;
import androidx.browser.browseractions.BrowserServiceFileProvider;
import androidx.core.app.JobIntentService;

import com.velnoren.emersonthermostat.data.MessageOperation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

public final class BackgroundTask extends AsyncTask {
	/** Selects which task body runs. */
	public final int variant;
	/**
	 * Its runtime type must match variant (HistoryStore for 0, Context for 1, JobIntentService for
	 * 2, MessageOperation otherwise), or the cast in doInBackground throws ClassCastException.
	 */
	public final Object target;

	public BackgroundTask(final Object target, final int variant) {
		this.variant = variant;
		this.target = target;
	}

	/**
	 * Builds the image cleanup task (variant 1), keeping the application context rather than the
	 * given one so the task does not hold a shorter-lived context such as an Activity.
	 */
	public BackgroundTask(final Context context) {
		this.variant = 1;
		this.target = context.getApplicationContext();
	}

	@Override
	public final Object doInBackground(final Object[] array) {
		switch (this.variant) {
			default: {
				((MessageOperation) this.target).execute();
				return null;
			}
			case 0: {
				final HistoryStore historyStore = (HistoryStore) this.target;
				final String historyFileName = historyStore.historyFileName;
				// Expects array[0] to be the record list and array[1] the file name; the caller's
				// list ends up empty because each record is taken with remove(0).
				final List<ActivityChooserModel$HistoricalRecord> list = (List<ActivityChooserModel$HistoricalRecord>) array[0];
				final String fileName = (String) array[1];
				FileOutputStream fileOutputStream;
				try {
					fileOutputStream = historyStore.context.openFileOutput(fileName, 0);
				}
				catch (FileNotFoundException ex) {
					final StringBuilder sb = new StringBuilder();
					sb.append("Error writing historical record file: ");
					sb.append(fileName);
					Log.e("l6", sb.toString(), (Throwable) ex);
					return null;
				}
				final XmlSerializer serializer = Xml.newSerializer();
				try {
					serializer.setOutput(fileOutputStream, (String) null);
					serializer.startDocument("UTF-8", Boolean.TRUE);
					serializer.startTag((String) null, "historical-records");
					final int size = list.size();
					// size is read once because every pass shrinks the list; with 3 records the
					// loop runs 3 times, each time taking the current head, so the original order
					// is kept.
					for (int i = 0; i < size; ++i) {
						final ActivityChooserModel$HistoricalRecord historicalRecord = list.remove(0);
						serializer.startTag((String) null, "historical-record");
						serializer.attribute((String) null, "activity", historicalRecord.activity.flattenToString());
						serializer.attribute((String) null, "time", String.valueOf(historicalRecord.time));
						serializer.attribute((String) null, "weight", String.valueOf(historicalRecord.weight));
						serializer.endTag((String) null, "historical-record");
					}
					serializer.endTag((String) null, "historical-records");
					serializer.endDocument();
				}
				catch (IllegalArgumentException ex) {
					final StringBuilder sb2 = new StringBuilder();
					sb2.append("Error writing historical record file: ");
					sb2.append(historyFileName);
					Log.e("l6", sb2.toString(), (Throwable) ex);
				}
				catch (IllegalStateException ex) {
					final StringBuilder sb3 = new StringBuilder();
					sb3.append("Error writing historical record file: ");
					sb3.append(historyFileName);
					Log.e("l6", sb3.toString(), (Throwable) ex);
				}
				catch (IOException ex) {
					final StringBuilder sb4 = new StringBuilder();
					sb4.append("Error writing historical record file: ");
					sb4.append(historyFileName);
					Log.e("l6", sb4.toString(), (Throwable) ex);
				}
				finally {
					historyStore.writeCompleted = true;
					if (fileOutputStream != null) {
						try {
							fileOutputStream.close();
						}
						catch (IOException ignored) {}
					}
				}
				return null;
			}
			case 1: {
				// A missing last_cleanup_time reads as the current time, so it counts as a cleanup
				// that has just happened.
				final SharedPreferences sharedPreferences = ((Context) this.target).getSharedPreferences(((Context) this.target).getPackageName() + ".image_provider", 0);
				long cleanupTime = sharedPreferences.getLong("last_cleanup_time", System.currentTimeMillis());
				// 604800000 ms is seven days, so pruning runs only when the recorded cleanup is
				// older than that.
				if (cleanupTime + 604800000L < System.currentTimeMillis()) {
					final Object lock = BrowserServiceFileProvider.m;
					// Pruning and the timestamp update happen while holding the lock object from
					// BrowserServiceFileProvider, so other code locking the same object cannot run
					// alongside them.
					synchronized (lock) {
						final File file = new File(((Context) this.target).getFilesDir(), "image_provider");
						if (file.exists()) {
							final File[] listFiles = file.listFiles();
							final long cutoff = System.currentTimeMillis() - 604800000L;
							boolean allDeleted = true;
							for (final File imageFile : listFiles) {
								// Only names ending in ..png that are older than the cutoff are
								// deleted; a failed delete is logged and marks the pass
								// incomplete.
								if (imageFile.getName().endsWith("..png") && imageFile.lastModified() < cutoff && !imageFile.delete()) {
									final StringBuilder sb5 = new StringBuilder();
									sb5.append("Fail to delete image: ");
									sb5.append(imageFile.getAbsoluteFile());
									Log.e("BrowserServiceFP", sb5.toString());
									allDeleted = false;
								}
							}
							// A failed cleanup is retried after one day instead of seven
							if (allDeleted) {
								cleanupTime = System.currentTimeMillis();
							}
							else {
								// Backdating by six days (518400000 ms): a failed pass at day 10
								// stores day 4, and 4 + 7 exceeds the clock again after day 11.
								cleanupTime = System.currentTimeMillis() - 518400000L;
							}
							final SharedPreferences.Editor edit = sharedPreferences.edit();
							edit.putLong("last_cleanup_time", cleanupTime);
							edit.apply();
						}
					}
				}
				return null;
			}
			case 2: {
				while (true) {
					final JobIntentService service = (JobIntentService) this.target;
					final JobServiceState engine = service.a;
					JobWorkItem item = null;
					// params is read and dequeued under the same lock that guards completeWork
					// below, so the two never interleave on the shared JobParameters.
					synchronized (engine.lock) {
						final JobParameters params = engine.params;
						if (params != null) {
							item = params.dequeueWork();
						}
					}
					final SettingsHolder work;
					if (item != null) {
						// Extras are unmarshalled with the service's class loader so app-defined
						// Parcelable classes in the intent can be resolved.
						item.getIntent().setExtrasClassLoader(engine.service.getClassLoader());
						work = new SettingsHolder(5, engine, item);
					}
					else {
						work = null;
					}
					if (work == null) {
						return null;
					}
					((JobIntentService) this.target).onHandleWork(((JobWorkItem) work.second).getIntent());
					// If params has been cleared meanwhile, the item has been handled but
					// completeWork is not called; the loop then ends at the next dequeue.
					synchronized (((JobServiceState) work.first).lock) {
						final JobParameters params = ((JobServiceState) work.first).params;
						if (params != null) {
							params.completeWork((JobWorkItem) work.second);
						}
					}
				}
			}
		}
	}

	@Override
	public void onCancelled(final Object o) {
		switch (this.variant) {
			// Variants other than 2 call the superclass and then fall into the empty case 2;
			// variant 2 does nothing on cancellation.
			default: {
				super.onCancelled(o);
			}
			case 2:
		}
	}

	@Override
	public void onPostExecute(final Object o) {
		switch (this.variant) {
			default: {
				super.onPostExecute(o);
				return;
			}
			// Runs on the main thread after doInBackground ran execute, calling exactly one of the
			// two callbacks depending on errorOccurred.
			case 3: {
				super.onPostExecute((Void) o);
				final MessageOperation messageOperation = (MessageOperation) this.target;
				if (!messageOperation.errorOccurred()) {
					messageOperation.performCallback();
				}
				else {
					messageOperation.performErrorCallback();
				}
			}
			case 2:
		}
	}
}
