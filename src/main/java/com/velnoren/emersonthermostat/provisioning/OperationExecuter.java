package com.velnoren.emersonthermostat.provisioning;

import android.os.AsyncTask;

import com.velnoren.emersonthermostat.data.MessageOperation;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BackgroundTask;

public class OperationExecuter
{
  public final ExecutorService executorService = Executors.newSingleThreadExecutor();
  
  public AsyncTask<Void, Void, Void> buildAsyncTask (MessageOperation paramMessageOperation)
  {
    return new BackgroundTask(paramMessageOperation, 3);
  }
  
  public void executeAsyncTask (MessageOperation paramMessageOperation)
  {
    buildAsyncTask(paramMessageOperation).executeOnExecutor(this.executorService, new Void[0]);
  }
}
