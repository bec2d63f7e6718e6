/*
 * Shows a due-date notification for a project when the service is started with a SHOW_NOTIFICATION
 * intent built by createPendingIntent. The project id travels in the intent's data URI, and
 * onHandleIntent reads it back to start two repository queries. The first open task sets
 * nextTaskTitle, and the arrival of the project triggers showNotification. showNotification builds
 * a notification that opens TasksActivity, then clears the held subscriptions. The repository is
 * injected during onCreate, before the default task text and the disposable container are set up.
 */
package com.valbedor.milestones.reminders;

import app.storage.Project;
import app.storage.ProjectTaskRepository;
import app.storage.Task;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.valbedor.milestones.R;
import com.valbedor.milestones.tasks.TasksActivity;

import io.reactivex.disposables.CompositeDisposable;

import logging.Logger;

public class ReminderAlarmService extends InjectedIntentService {
    /**
     * Holds the query subscriptions of the current intent. It is created in onCreate and cleared
     * after the notification is posted.
     */
    private CompositeDisposable disposables;
    
    ProjectTaskRepository dataModel; // The database object for data read/writes

    /**
     * Starts as the all-tasks-complete text and changes only when a task arrives, so it keeps the
     * last title seen across intents handled by this instance.
     */
    private String nextTaskTitle;

    public ReminderAlarmService() {
        super("ReminderAlarmService");
    }

    /**
     * Return the value to be used as the PendingIntent flags
     */
    private static int getPendingIntentFlags() {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // From API 31 on, a PendingIntent must declare its mutability. FLAG_IMMUTABLE is added
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE | flags;
        }
        return flags;
    }

    /**
     * Creates a PendingIntent that starts this service to show the notification for the given project.
     */
    public static PendingIntent createPendingIntent(Context context, final Project row) {
        Intent intent = new Intent(context, ReminderAlarmService.class);
        intent.setAction("SHOW_NOTIFICATION");
        // The project id in the data URI makes the intents of different projects unequal under
        // Intent.filterEquals. So with request code 0 each project still gets its own
        // PendingIntent, and FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
        intent.setData(new Uri.Builder().scheme("content").authority("com.example.milestones")
                .appendPath("project").appendPath(String.valueOf(row.id)).build());

        intent.putExtra("PROJECT_ID", row);
        int flags = getPendingIntentFlags();
        return PendingIntent.getService(context, 0, intent, flags);
    }
    
    private static void logTaskError(Throwable e) {
        Logger.error(e, ReminderAlarmService.class.getCanonicalName(), e.getMessage());
    }

    private static void logProjectError(Throwable e) {
        Logger.error(e, ReminderAlarmService.class.getCanonicalName(), e.getMessage());
    }

    private void setNextTaskTitle(Task row) {
        Logger.debug("setTaskMessage");

        // A null task leaves the previous title in place.
        if (row != null) {
            nextTaskTitle = row.getTitle();
        }
    }

    private void showNotification(Project projectRow) {
        Logger.debug("showNotification");
        NotificationManager manager = (NotificationManager) ReminderAlarmService.this.getSystemService(Context.
                NOTIFICATION_SERVICE);

        Intent resultIntent = TasksActivity.createIntent(this, projectRow);

        // addParentStack places TasksActivity's declared parent under the tasks screen, so Back
        // from the notification leads to that parent.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(ReminderAlarmService.this);
        stackBuilder.addParentStack(TasksActivity.class);
        stackBuilder.addNextIntent(resultIntent);

        int pendingFlags = getPendingIntentFlags();
        // Using the project id as request code keeps one PendingIntent per project. The cast keeps
        // only the low 32 bits of the id.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent((int) projectRow.id, pendingFlags);

        String CHANNEL_ID = "my_group_01";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            CharSequence name = "Milestones notifications";
            // Creating a channel whose id already exists does not add a second channel, so this
            // step can run for every notification.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            notificationChannel.setDescription("Description");
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);

            manager.createNotificationChannel(notificationChannel);

        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Due date for: " + projectRow.projectTitle + " - " + projectRow.projectGoal)
                .setContentText("Next task: " + nextTaskTitle)
                .setSmallIcon(R.drawable.ic_reminder_white)
                .setContentIntent(resultPendingIntent)
                .setDefaults(-1)
                .setAutoCancel(true);

        // The project id is used as the notification id
        manager.notify((int) projectRow.id, notificationBuilder.build());

        // Disposes the query subscriptions of this intent once the notification is shown.
        disposables.clear();

    }

    @Override
    public void onCreate() {
        Logger.debug("onCreate");
        // super.onCreate triggers injection first, so dataModel is set before onHandleIntent can
        // use it.
        super.onCreate();

        nextTaskTitle = getString(R.string.complete_all_tasks_message);
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        Logger.debug("onDestroy");
        super.onDestroy();

    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        Logger.debug("onHandleIntent");
        if (intent == null) {
            return;
        }

        final String action = intent.getAction();
        // Other actions are ignored. The intent's data must be the URI built by
        // createPendingIntent, because its last segment is parsed as a long and a non-numeric
        // segment throws NumberFormatException.
        if ("SHOW_NOTIFICATION".equals(action)) {
            // Both queries parse the same id from the URI. The database answers them in the order
            // they are made, so the task title is stored before the project arrives; with no open
            // task the default text stays.
            disposables.add(dataModel.getFirstTaskNotComplete(Long.parseLong(intent.getData().getLastPathSegment()))
                    .subscribe(task -> setNextTaskTitle((Task) task),
                            throwable -> logTaskError((Throwable) throwable)));

            disposables.add(dataModel.getProjectSingle(Long.parseLong(intent.getData().getLastPathSegment()))
                    .subscribe(project -> showNotification((Project) project),
                            throwable -> logProjectError((Throwable) throwable)));

        }

    }
}
