/*
 * Shares four untyped fields among unrelated roles, each set up by a different constructor and
 * read by its own group of methods through casts. Built from AppDatabase_Impl it is the city DAO
 * used by CityTask and CityQueryTask; with mode 10 it collects key, IV and tag sizes for build.
 * Other methods expect, among others, an ActionMode.Callback with a Context, wrapper list and menu
 * map, or a dispatcher, channel and AtomicInteger. A method called on an instance whose fields
 * hold other types throws ClassCastException.
 */
package city;

import actionmode.WrappedActionMode;

import adapters.TableInsertionAdapter;
import adapters.DaoStatement;

import alarm.TableWriteAdapter;

import android.content.Context;
import android.os.Message;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import async.Coroutines;
import app.dispatch.DispatcherProvider;

import callbacks.ResultCallback;

import channel.ChannelImpl;
import channel.Closed;
import channel.Sentinel;

import com.callanix.alarm.timer.db.AppDatabase_Impl;
import com.google.android.gms.internal.ads.Br;
import com.google.android.gms.internal.ads.Kx;
import com.google.android.gms.internal.ads.Lw;
import com.google.android.gms.internal.ads.Lx;
import com.google.android.gms.internal.ads.Md;
import com.google.android.gms.internal.ads.Mq;
import com.google.android.gms.internal.ads.Sq;
import com.google.android.gms.internal.ads.Tq;
import com.google.android.gms.internal.ads.Zq;
import com.google.android.gms.internal.ads.ac;
import com.google.android.gms.internal.ads.fo;
import com.google.android.gms.internal.ads.hs;
import com.google.android.gms.internal.ads.iv;
import com.google.android.gms.internal.ads.kg;
import com.google.android.gms.internal.ads.lg;
import com.google.android.gms.internal.ads.qn;
import com.google.android.gms.internal.ads.qo;
import com.google.android.gms.internal.ads.un;
import com.google.android.gms.internal.ads.yv;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.channels.ClosedSendChannelException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;

import androidx.appcompat.view.menu.MenuItemImpl;

import messaging.SendTask;

import store.ActorLoop;
import store.Item;

import tasks.CallbackTask;

public final class CityDao implements Lw, Br {
   public Object database;
   public Object adapter;
   public Object queryHelper;
   public Object statement;

   public CityDao(Object database, Object adapter, Object queryHelper, Object statement) {
      this.database = database;
      this.adapter = adapter;
      this.queryHelper = queryHelper;
      this.statement = statement;
   }

   // Returns the message with the given code that has the latest time, or null
   public static final Message findLatestMessage(CityDao dao, ArrayList messages, int messageCode) {
      // Keeps only messages whose what equals messageCode, then scans for the largest getWhen; on
      // equal times the earlier one in list order wins, as only a strictly later time replaces it.
      // Example: code 3 at 100, code 5 at 200, code 3 at 150 with messageCode 3 give the one at
      // 150; no match gives null.
      ArrayList matching = new ArrayList<>();
      Iterator iterator = messages.iterator();
      while (iterator.hasNext()) {
         Object next = iterator.next();
         if (((Message) next).what == messageCode) {
            matching.add(next);
         }
      }
      Iterator matchIterator = matching.iterator();
      Object latest;
      if (!matchIterator.hasNext()) {
         latest = null;
      } else {
         latest = matchIterator.next();
         if (matchIterator.hasNext()) {
            long when = ((Message) latest).getWhen();
            do {
               Object candidate = matchIterator.next();
               long candidateWhen = ((Message) candidate).getWhen();
               if (when < candidateWhen) {
                  latest = candidate;
                  when = candidateWhen;
               }
            } while (matchIterator.hasNext());
         }
      }
      return (Message) latest;
   }

   public WrappedActionMode getActionModeWrapper(androidx.appcompat.view.ActionMode mode) {
      // Matches the wrapped mode by identity, so one mode maps to one wrapper; on a miss it
      // creates one with the Context in adapter and caches it in the list in queryHelper.
      ArrayList wrappers = (ArrayList) this.queryHelper;
      int size = wrappers.size();
      for (int index = 0; index < size; index++) {
         WrappedActionMode wrapper = (WrappedActionMode) wrappers.get(index);
         if (wrapper != null && wrapper.wrappedMode == mode) {
            return wrapper;
         }
      }
      WrappedActionMode wrapper = new WrappedActionMode((Context) adapter, mode);
      wrappers.add(wrapper);
      return wrapper;
   }

   // Queues the item and starts the consumer when nothing was pending
   public void offer(Item item) {
      try {
         // trySend does not suspend; a Closed result rethrows its cause, or a
         // ClosedSendChannelException when it has none, and a Sentinel result throws
         // IllegalStateException.
         Object result = ((ChannelImpl) queryHelper).trySend(item);
         boolean closed = result instanceof Closed;
         Throwable cause = null;
         if (closed) {
            Closed closedResult;
            if (result instanceof Closed) {
               closedResult = (Closed) result;
            } else {
               closedResult = null;
            }
            if (closedResult != null) {
               cause = closedResult.cause;
            }
            throw cause == null ? new ClosedSendChannelException("Channel was closed normally") : cause;
         }
         if (result instanceof Sentinel) {
            throw new IllegalStateException("Check failed.");
         }
         // Only the offer that moves the counter in statement from 0 to 1 launches an ActorLoop on
         // the dispatcher in database; offers while it is above zero just enqueue.
         if (((AtomicInteger) statement).getAndIncrement() == 0) {
            ActorLoop loop = new ActorLoop(this, null);
            Coroutines.launch((DispatcherProvider) database, null, 0, loop, 3);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem item) {
      // Wraps the support-library mode and item into framework types and lets the
      // ActionMode.Callback in database handle the click.
      WrappedActionMode wrapper = getActionModeWrapper(mode);
      MenuItemWrapperICS itemWrapper = new MenuItemWrapperICS((Context) adapter, (MenuItemImpl) item);
      return ((ActionMode.Callback) database).onActionItemClicked(wrapper, itemWrapper);
   }

   public boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, MenuBuilder menuBuilder) {
      WrappedActionMode wrapper = getActionModeWrapper(mode);
      // The map in statement caches one MenuWrapperICS per MenuBuilder, so repeated calls with the
      // same builder hand the callback the same Menu object.
      SimpleArrayMap menus = (SimpleArrayMap) this.statement;
      Menu menu = (Menu) menus.getOrDefault(menuBuilder, null);
      if (menu == null) {
         menu = new MenuWrapperICS((Context) adapter, menuBuilder);
         menus.put(menuBuilder, menu);
      }
      return ((ActionMode.Callback) database).onCreateActionMode(wrapper, menu);
   }

   // Drains the pending messages, appends a new one and sends them all
   public void sendMessage(int messageCode) {
      ArrayList messages = new ArrayList<>();
      ((LinkedBlockingDeque) queryHelper).drainTo(messages);
      // Message.obtain takes a message from the global pool, with what set to messageCode and arg1
      // and arg2 set to 0.
      Message message = Message.obtain(null, messageCode, 0, 0);
      Intrinsics.checkNotNullExpressionValue(message, "obtain(null, messageCode, 0, 0)");
      messages.add(message);
      Coroutines.launch(CoroutineScopeKt.CoroutineScope((CoroutineContext) database), null, 0, new SendTask(this, messages, null), 3);
   }

   public void setIvSizeBytes(int size) throws GeneralSecurityException {
      // Only 12 or 16 is accepted; the size is stored boxed in adapter, which build requires to be
      // set.
      if (size != 12 && size != 16) {
         throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
               Integer.valueOf(size)));
      }
      adapter = size;
   }

   public void setKeySizeBytes(int size) throws InvalidAlgorithmParameterException {
      // Only 16, 24 or 32 is accepted and stored in database.
      if (size != 16 && size != 24 && size != 32) {
         throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
               Integer.valueOf(size)));
      }
      database = size;
   }

   public void useSixteenByteTag() {
      queryHelper = 16;
   }

   public Lx build() throws GeneralSecurityException {
      // Checks key, IV and tag size in that order, so the first unset one names the error.
      Integer keySize = (Integer) database;
      if (keySize == null) {
         throw new GeneralSecurityException("Key size is not set");
      }
      if ((Integer) adapter == null) {
         throw new GeneralSecurityException("IV size is not set");
      }
      if ((Integer) queryHelper == null) {
         throw new GeneralSecurityException("Tag size is not set");
      }
      int keySizeValue = keySize;
      int ivSizeValue = (Integer) adapter;
      ((Integer) queryHelper).getClass();
      Kx variant = (Kx) this.statement;
      return new Lx(keySizeValue, ivSizeValue, variant);
   }

   @Override
   public Object k(Object input) throws Zq, fo {
      un loader = (un) ((qo) database).e;
      Mq request = (Mq) this.queryHelper;
      qn options = (qn) this.statement;
      return loader.a((Tq) adapter, request, options);
   }

   @Override
   public void p(Object result) {
      // Hands the string result, the source in database and the callback in queryHelper to a kg
      // and submits it through the executor in statement's e field.
      String value = (String) result;
      Md executor = ((lg) statement).e;
      ResultCallback callback = (ResultCallback) this.queryHelper;
      hs source = (hs) database;
      executor.a(new kg(source, value, callback, 0));
   }

   @Override
   public void v(Throwable e) {
      // Like p, but submits a CallbackTask carrying the error and the name held in adapter.
      Md executor = ((lg) statement).e;
      ResultCallback callback = (ResultCallback) this.queryHelper;
      hs source = (hs) database;
      String name = (String) this.adapter;
      executor.a(new CallbackTask(this, e, source, name, callback, 6));
   }

   public CityDao(yv source, ac adapter, Sq queryHelper, Sq statement) {
      iv value;
      // A null source stores the shared yv.x; otherwise database holds iv.t(source).
      if (source != null) {
         value = iv.t(source);
      } else {
         value = yv.x;
      }
      this.database = value;
      this.adapter = adapter;
      this.queryHelper = queryHelper;
      this.statement = statement;
   }

   // Mode 10 starts an empty AES parameter builder; other modes create empty lookup containers
   public CityDao(int mode) {
      switch (mode) {
         // Key, IV and tag sizes start null, so build throws until setKeySizeBytes, setIvSizeBytes
         // and useSixteenByteTag have all run.
         case 10:
            database = null;
            adapter = null;
            queryHelper = null;
            statement = Kx.x;
            return;
         default:
            database = new ArrayMap();
            adapter = new SparseArray<>();
            queryHelper = new LongSparseArray();
            statement = new ArrayMap();
            return;
      }
   }

   public CityDao(AppDatabase_Impl db) {
      // CityTask inserts through adapter and writes through queryHelper, and CityQueryTask queries
      // the database held in database.
      database = db;
      adapter = new TableInsertionAdapter(db, 7);
      new TableInsertionAdapter(db, 8);
      queryHelper = new TableWriteAdapter(db, 1);
      new TableWriteAdapter(db, 2);
      new DaoStatement(db, 11);
      statement = new DaoStatement(db, 12);
   }

   /**
    * Leaves all four fields null; they must be assigned before any method that reads them.
    */
   public CityDao() {}

   /**
    * The cast to T is erased at run time, so any Throwable, checked or not, is thrown unchanged
    * without a throws clause; the RuntimeException return type only lets callers write throw
    * sneakyThrow(...).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
