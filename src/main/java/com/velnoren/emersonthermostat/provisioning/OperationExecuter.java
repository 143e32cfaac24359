/*
 * Runs MessageOperations through AsyncTasks on one shared single-thread executor, so operations
 * execute one at a time in submission order, while their callbacks run afterward on the main
 * thread in onPostExecute.
 */
package com.velnoren.emersonthermostat.provisioning;

import android.os.AsyncTask;

import com.velnoren.emersonthermostat.data.MessageOperation;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


public class OperationExecuter
{
  /**
   * A single worker thread keeps a later operation from starting its execute before the previous
   * one finishes.
   */
  public final ExecutorService executorService = Executors.newSingleThreadExecutor();
  
  public AsyncTask<Void, Void, Void> buildAsyncTask (MessageOperation operation)
  {
    // Runs the operation off the main thread, then reports through its callback or its error
    // callback.
    return new AsyncTask<Void, Void, Void>() {
      @Override
      protected Void doInBackground(Void... params) {
        operation.execute();
        return null;
      }

      @Override
      protected void onPostExecute(Void result) {
        if (!operation.errorOccurred()) {
          operation.performCallback();
        } else {
          operation.performErrorCallback();
        }
      }
    };
  }
  
  public void executeAsyncTask (MessageOperation operation)
  {
    buildAsyncTask(operation).executeOnExecutor(this.executorService, new Void[0]);
  }
}
