/*
 * Shows a dialog that creates a project or edits an existing one: a title, a goal, an optional due
 * date and an optional reminder with a repeat interval, and a WorkManager one-time job for each
 * date that is set. onCreateDialog builds the view and the switch observables. onStart subscribes
 * to the two switches and the OK button, then either restores saved state or loads the stored
 * project once. On API 33 and later, turning a switch on goes through the notification permission
 * flow, and the date and time pickers fill dueDate and reminderTime. A validated OK click runs
 * insertProject or updateProject, which cancel or enqueue work and hand Projects to the view
 * model. Long.MAX_VALUE means "no date" throughout, and the saved* fields keep the loaded values
 * so that updateProject can detect edits.
 */
package app.addproject

import android.Manifest
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.work.Data
import com.valbedor.milestones.R
import com.valbedor.milestones.addproject.AddProjectViewModel
import com.valbedor.milestones.reminders.ExactJob
import com.valbedor.milestones.reminders.PeriodicJob
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.jaredrummler.materialspinner.MaterialSpinner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import app.storage.Project
import app.ui2.SettingsBinding
import jobs.JobType
import app.ui3.UuidUtils
import java.util.Calendar
import java.util.concurrent.TimeUnit
import androidx.work.WorkRequest
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.jaredrummler.materialspinner.MaterialSpinnerBaseAdapter

class AddProjectFragment : BaseDialogFragment(), DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    /**
     * Inflated on first use, which is onCreateDialog, and then reused. LazyThreadSafetyMode.NONE
     * adds no locking, so the first access must not race across threads.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SettingsBinding.inflate(layoutInflater) }
    lateinit var viewModel: AddProjectViewModel
    /**
     * Replaced in every onStart and cleared in onStop. Because it is lateinit, adding to it before
     * the first onStart throws.
     */
    private lateinit var subscription: CompositeDisposable
    /**
     * RxBinding's checkedChanges emits the switch's current state on subscribe, so each onStart
     * runs the enable or disable path once before any user action.
     */
    private lateinit var projectHasDueDatesObservable: Observable<Boolean>
    private lateinit var projectHasReminderObservable: Observable<Boolean>
    private lateinit var workManager: WorkManager
    /**
     * Set in onCreateDialog after a recreation, then read and nulled in onStart.
     */
    @Volatile
    private var savedState: Bundle? = null
    @Volatile
    private var dueDate: Long = Long.MAX_VALUE
    /**
     * The due date loaded from the database or the bundle. It is the baseline for change
     * detection, and Long.MAX_VALUE means none is stored.
     */
    private var savedDueDate: Long = Long.MAX_VALUE
    /**
     * The reminder currently chosen. It is reset to Long.MAX_VALUE by disableReminder and by
     * onIntervalSelected.
     */
    private var reminderTime: Long = Long.MAX_VALUE
    private var savedReminderTime: Long = Long.MAX_VALUE
    /**
     * Spinner position of the repeat interval. It is forced to 0 whenever no reminder time is set
     * at save time.
     */
    private var reminderInterval: Int = 0
    private var savedReminderIntervalIndex: Int = 0
    @Volatile
    private var dueDateIntervalId: Int = -1
    @Volatile
    private var reminderIntervalId: Int = -1
    @Volatile
    private var dueDateJobId: ByteArray? = null
    @Volatile
    private var reminderJobId: ByteArray? = null
    private var alertDialog: AlertDialog? = null
    private var dialogActionsListener: DialogActionsListener? = null
    /**
     * Remembers which switch asked for permission, so the permission callback enables the right
     * row. Null stands for the edit-load path that restores both stored dates.
     */
    private var pendingReminderType: ReminderType? = null
    /**
     * Once true, a later onStart does not reload from the database and overwrite picks made in the
     * dialog.
     */
    private var projectLoaded = false

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * fragment is created, as registerForActivityResult requires. When permission is granted, the
     * pending switch is enabled and its stored value is restored if one exists. When it is denied,
     * a dialog offers to open Settings.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean ->
        when {
            granted -> when (pendingReminderType) {
                ReminderType.DUE_DATE -> {
                    enableDueDate(true)
                    if (savedDueDate != Long.MAX_VALUE) applyDueDate()
                }
                ReminderType.REMINDER_DATE -> {
                    enableReminder()
                    if (savedReminderTime != Long.MAX_VALUE) applyReminder()
                }
                else -> {
                    if (savedDueDate != Long.MAX_VALUE) {
                        enableDueDate(true)
                        applyDueDate()
                    }
                    if (savedReminderTime != Long.MAX_VALUE) {
                        enableReminder()
                        applyReminder()
                    }
                }
            }
            else -> {
                // The permission was refused. OK leads to the app's Settings page, and Cancel
                // turns both switches off.
                AlertDialog.Builder(requireContext())
                    .setTitle("Enable notifications from Settings?")
                    .setMessage("If you want to set reminders, please enable app notifications from Settings")
                    .setPositiveButton(android.R.string.ok) { di, i -> openAppSettings(di, i) }
                    .setNegativeButton(android.R.string.cancel) { di, i -> onSettingsCancel(di, i) }
                    .create()
                    .show()
            }
        }
    }

    private fun openAppSettings(di: DialogInterface?, i: Int) {
        // Opens the system detail page for this package. The switches are left as they are, so the
        // user returns to the dialog unchanged.
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireContext().packageName, null)
        })
    }

    private fun onSettingsCancel(di: DialogInterface, i: Int) {
        // Both rows are turned off here, whichever switch was pending.
        di.cancel()
        disableDueDate()
        disableReminder()
    }

    private fun hasNotificationPermission(): Boolean {
        // POST_NOTIFICATIONS exists only from API 33. Every caller reaches this check only on a
        // TIRAMISU-or-later branch.
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Enables the requested row directly if notifications are already allowed. Otherwise it shows
     * a rationale dialog when the system asks for one, or else launches the system prompt, whose
     * answer arrives in permissionLauncher. With permission held, a switch type only enables its
     * row, while the null type also restores both stored values.
     */
    private fun requestReminderType(type: ReminderType?) {
        pendingReminderType = type
        when {
            hasNotificationPermission() -> when (type) {
                ReminderType.DUE_DATE -> enableDueDate(true)
                ReminderType.REMINDER_DATE -> enableReminder()
                else -> {
                    if (savedDueDate != Long.MAX_VALUE) {
                        // enableDueDate checks switchOne, which emits through the switch
                        // subscription and re-enters this method with DUE_DATE. With permission
                        // held, that call only re-enables the row, and applyDueDate then runs.
                        enableDueDate(true)
                        applyDueDate()
                    }
                    if (savedReminderTime != Long.MAX_VALUE) {
                        enableReminder()
                        applyReminder()
                    }
                }
            }

            // True when the user has refused before without blocking further prompts.
            shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {

                AlertDialog.Builder(requireContext())
                    .setTitle("Notifications need to be enabled")
                    .setMessage("If you want to set reminders, please allow the app to send you notifications")
                    .setPositiveButton(android.R.string.ok) { di, i -> onPermissionRequestPositive(di, i) }
                    .setNegativeButton(android.R.string.cancel) { di, i -> onPermissionRequestNegative(type, di, i) }
                    .create()
                    .show()
            }
            else -> permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun onPermissionRequestPositive(di: DialogInterface?, i: Int) {
        // The result is delivered to permissionLauncher's callback.
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun onPermissionRequestNegative(type: ReminderType?, di: DialogInterface, i: Int) {
        // Turns off only the row that asked, or both rows for the null edit-load type. Unchecking
        // a switch emits false and calls the disable method again, which changes nothing the
        // second time.
        di.cancel()
        when (type) {
            ReminderType.DUE_DATE -> disableDueDate()
            ReminderType.REMINDER_DATE -> disableReminder()
            else -> {
                disableDueDate()
                disableReminder()
            }
        }
    }

    /**
     * Identifies which switch is waiting on the notification permission.
     */
    enum class ReminderType {
        DUE_DATE, REMINDER_DATE
    }

    /**
     * Callbacks to the hosting activity: a save, a cancel and detachment.
     */
    interface DialogActionsListener {
        fun onProjectSaved()
        fun onDialogDismissed()
        fun onDialogDetached()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement DialogActionsListener. Attaching to any other context
        // fails at once.
        if (context !is DialogActionsListener) {
            throw RuntimeException("$context must implement DialogActionsListener")
        }
        this.dialogActionsListener = context
    }

    override fun onCreate(bundle: Bundle?) {
        Timber.d("onCreate()")
        super.onCreate(bundle)
        // Scoped to this fragment, so the view model's calendar and data survive a configuration
        // change.
        viewModel = ViewModelProvider(this).get(AddProjectViewModel::class.java)
    }

    /**
     * onDialogOk only logs. Saving runs from the subscription on the dialog's BUTTON_POSITIVE that
     * is set up in onStart and gated by validateFields.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        workManager = WorkManager.getInstance(this.requireContext().applicationContext)
        // Created here but only subscribed in onStart, after the dialog and its buttons exist.
        projectHasDueDatesObservable = RxCompoundButton.checkedChanges(binding.switchOne)
        projectHasReminderObservable = RxCompoundButton.checkedChanges(binding.switchTwo)
        // The index chosen in frequency_array becomes reminderInterval through onIntervalSelected.
        binding.spinner.setItems(*resources.getStringArray(R.array.frequency_array))
        binding.spinner.setOnItemSelectedListener { view: MaterialSpinner, position: Int, id: Long, item: Any? ->
            onIntervalSelected(view, position, id, item)
        }
        binding.labelOne.setText(R.string.dialog_add_title)
        // A projectId other than NEW_PROJECT means edit mode. A new project shows the placeholder,
        // since Long.MAX_VALUE formats as the due_date string in all three labels.
        if (projectId != NEW_PROJECT) {
            binding.labelOne.setText(R.string.dialog_edit_title)

        } else {
            binding.labelSix.setText(formatDueDate(Long.MAX_VALUE))
            binding.labelSeven.setText(formatDueDate(Long.MAX_VALUE))
            binding.labelEight.setText(formatReminderTime(Long.MAX_VALUE))

        }
        // rowOne opens the due-date date picker, rowFour the due-date time picker, and rowThree
        // the reminder time picker.
        binding.rowOne.setOnClickListener { view: View ->
            onDueDateClicked(view)

        }
        binding.rowFour.setOnClickListener { view: View ->
            onReminderDateClicked(view)
        }
        binding.rowThree.setOnClickListener { view: View ->
            onReminderClicked(view)
        }
        alertDialog = AlertDialog.Builder(this.requireContext(), R.style.DarkDialogStyle)
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok) { di: DialogInterface?, i: Int ->
                onDialogOk(di, i)
            }
            .setNegativeButton(android.R.string.cancel) { di: DialogInterface?, i: Int ->
                onDialogCancel(di, i)
            }.create()

        // Kept until onStart, where the restored dates are applied after the subscriptions exist.
        if (savedInstanceState != null) {
            savedState = savedInstanceState
        }
        // Never null here, since it was assigned just above.
        return alertDialog!!
    }


    /**
     * The view model's calendar takes the picked date. A later onTimeSet changes the time on the
     * same calendar, so date and time combine into one value.
     */
    override fun onDateSet(datePicker: DatePicker, year: Int, month: Int, day: Int) {
        viewModel.setCalendarDate(year, month, day)
        setDueDate(viewModel.calendarMillis)
    }


    private fun showDatePicker() {
        DatePickerFragment().apply {
            // This fragment receives the result in onDateSet.
            setListener(this@AddProjectFragment)
            show(this@AddProjectFragment.parentFragmentManager, "datePicker")
        }
    }


    /**
     * Stores viewModel.millisFromNow of the calendar value. labelSix shows that value as a date
     * and labelSeven as a date and time.
     */
    private fun setDueDate(dateInMillis: Long) {
        dueDate = viewModel.millisFromNow(dateInMillis)
        binding.labelSix.setText(formatDueDate(dueDate))
        binding.labelSeven.setText(formatReminderTime(dueDate))

    }

    /**
     * Only the due-date time picker from showTimePicker reaches this. The reminder picker reports
     * to onReminderTimeSet.
     */
    override fun onTimeSet(timePicker: TimePicker, hour: Int, minute: Int) {
        viewModel.setCalendarTime(hour, minute)
        setDueDate(viewModel.calendarMillis)
        Timber.d("onTimeSet.setDate:" + formatReminderTime(viewModel.calendarMillis))
    }


    private fun setReminderTime(alarmMillis: Long) {
        Timber.d("setReminderTime")

        // The picked time is passed through viewModel.addDays with the current spinner index, so
        // an interval must be chosen before the time.
        reminderTime = viewModel.addDays(reminderInterval, alarmMillis)
        binding.labelEight.setText(formatReminderTime(reminderTime))

    }

    /**
     * Long.MAX_VALUE shows the due_date placeholder; any other value is shown as a date only.
     */
    private fun formatDueDate(dateInMillis: Long): CharSequence {
        return if (dateInMillis == Long.MAX_VALUE) getString(R.string.due_date) else viewModel.formatDate(
            dateInMillis
        )
    }

    /**
     * Same placeholder for Long.MAX_VALUE; any other value is shown as a date and time.
     */
    private fun formatReminderTime(dateInMillis: Long): CharSequence {
        return if (dateInMillis == Long.MAX_VALUE) getString(R.string.due_date) else viewModel.formatDateTime(
            dateInMillis
        )
    }

    private val projectId: Long
        get() = requireArguments().getLong(PROJECT_ID)

    /**
     * Clears dueDate but leaves savedDueDate, so updateProject sees the difference and cancels the
     * stored due-date job.
     */
    private fun disableDueDate() {
        binding.switchOne.isChecked = false
        dueDate = Long.MAX_VALUE
        binding.labelSix.isEnabled = false
        binding.labelSeven.isEnabled = false
        binding.labelTwo.isEnabled = false
        binding.labelFive.isEnabled = false
        binding.rowOne.isEnabled = false
        binding.rowFour.isEnabled = false
        binding.labelSix.text = formatDueDate(Long.MAX_VALUE)
        binding.labelSeven.text = formatReminderTime(Long.MAX_VALUE)

    }

    /**
     * Also resets the interval to 0 and greys the spinner and its dropdown text. The cast throws
     * if the list adapter is not a MaterialSpinnerBaseAdapter.
     */
    private fun disableReminder() {
        binding.labelThree.isEnabled = false
        binding.spinner.isEnabled = false
        binding.labelFour.isEnabled = false
        binding.labelEight.isEnabled = false
        binding.rowThree.isEnabled = false
        reminderTime = Long.MAX_VALUE
        binding.switchTwo.isChecked = false
        binding.labelEight.text = formatReminderTime(Long.MAX_VALUE)
        binding.spinner.selectedIndex = 0
        reminderInterval = 0
        val spinnerAdapter = binding.spinner.listView.adapter as MaterialSpinnerBaseAdapter<*>
        binding.spinner.setTextColor(requireContext().getColor(R.color.inactive_text_color))
        spinnerAdapter.setTextColor(requireContext().getColor(R.color.inactive_text_color))
    }

    /**
     * The argument sets only the enabled state, and the switch is always checked. Every caller
     * passes true.
     */
    private fun enableDueDate(switch: Boolean) {
        binding.labelSix.isEnabled = switch
        binding.labelSeven.isEnabled = switch
        binding.labelTwo.isEnabled = switch
        binding.labelFive.isEnabled = switch
        binding.rowOne.isEnabled = switch
        binding.rowFour.isEnabled = switch
        binding.switchOne.isChecked = true
    }

    /**
     * Only enables the row. applyReminder is what restores a stored reminder value.
     */
    private fun enableReminder() {
        binding.labelThree.isEnabled = true
        binding.spinner.isEnabled = true
        binding.labelFour.isEnabled = true
        binding.labelEight.isEnabled = true
        binding.rowThree.isEnabled = true
        binding.switchTwo.isChecked = true
        val spinnerAdapter = binding.spinner.listView.adapter as MaterialSpinnerBaseAdapter<*>
        binding.spinner.setTextColor(requireContext().getColor(R.color.onSurface))
        spinnerAdapter.setTextColor(requireContext().getColor(R.color.onSurface))
    }

    /**
     * The subscription container is rebuilt here because onStop calls cancelSubscription, which ends
     * the previous one.
     */
    override fun onStart() {
        Timber.d("onStart()")
        super.onStart()
        createSubscription()
        // On API 33 and later, turning the switch on waits for the notification permission. On
        // older versions it enables the row at once.
        subscription.add(
            projectHasDueDatesObservable.subscribe(
                { changed ->
                    if (changed) {
                        Timber.d("Switch Enabled!")
                        when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> requestReminderType(ReminderType.DUE_DATE)
                            else -> enableDueDate(changed)
                        }
                    } else {
                        disableDueDate()
                        Timber.d("Switch Disabled!")
                    }
                },
                { throwable: Throwable -> Timber.e(throwable) })
        )
        subscription.add(
            projectHasReminderObservable.subscribe(
                { changed ->
                    if (changed) {
                        Timber.d("Reminder Enabled!")
                        when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> requestReminderType(ReminderType.REMINDER_DATE)
                            else -> enableReminder()
                        }
                    } else {
                        Timber.d("Reminder Disabled!")
                        disableReminder()
                    }
                },
                { throwable: Throwable -> Timber.e(throwable) })
        )
        // RxView.clicks installs its own click listener on the OK button, replacing the dialog's,
        // so a click that fails validation leaves the dialog open. insertProject and updateProject
        // dismiss it themselves.
        subscription.add(
            RxView.clicks(alertDialog!!.getButton(DialogInterface.BUTTON_POSITIVE))
                .map { validateFields(it) }
                .subscribe(
                    {
                        if (it) {
                            Timber.d("Fields validated! ok!")
                            if (projectId != NEW_PROJECT) {
                                updateProject()

                            } else {
                                insertProject()
                            }

                        } else Timber.d("Fields validated! Not ok...")
                    },
                    { throwable: Throwable -> Timber.e(throwable) }
                ))
        // Saved state wins over the database, so edits made before recreation are not overwritten
        // by loadProjectForEdit. Either is applied once, so a later onStart keeps newer picks.
        if (savedState != null) {
            // A saved Long.MAX_VALUE keeps the placeholder. Any other value is shown again through
            // setDueDate.
            if (savedState!!.getLong(M_DUE_DATE) != Long.MAX_VALUE) {
                setDueDate(savedState!!.getLong(M_DUE_DATE))
            } else {
                binding.labelSix.text = formatDueDate(Long.MAX_VALUE)
            }
            reminderTime = savedState!!.getLong(M_REMINDER_TIME)
            // Read as a Long to match the putLong in onSaveInstanceState.
            reminderInterval = savedState!!.getLong(M_REMINDER_INTERVAL).toInt()
            savedDueDate = savedState!!.getLong(M_SAVED_DUE_DATE)
            savedReminderTime = savedState!!.getLong(M_SAVED_REMINDER_TIME)
            savedReminderIntervalIndex = savedState!!.getInt(M_SAVED_REMINDER_INTERVAL)
            dueDateIntervalId = savedState!!.getInt(M_DUE_DATE_INTERVAL_ID)
            reminderIntervalId = savedState!!.getInt(M_REMINDER_INTERVAL_ID)
            dueDateJobId = savedState!!.getByteArray(M_DUE_DATE_JOB_ID)
            reminderJobId = savedState!!.getByteArray(M_REMINDER_JOB_ID)
            binding.labelEight.text = formatReminderTime(reminderTime).toString()
            // Cleared so the bundle is applied only once. projectLoaded then stops the database
            // load from replacing these values.
            savedState = null
            projectLoaded = true
        } else if (projectId != NEW_PROJECT && !projectLoaded) {
            loadProjectForEdit()
        }
    }

    /**
     * Loads the stored project and fills the fields and the saved* baselines. The subscription
     * lives in the container, so onStop before the result arrives leaves projectLoaded false and
     * the next onStart loads again.
     */
    private fun loadProjectForEdit() {
        subscription.add(
            viewModel.loadProjectData(projectId)
                .refCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        projectLoaded = true
                        val projectTitle: String = it.projectTitle
                        val projectGoal: String = it.projectGoal
                        val dueDateMillis: Long = it.dueDateMillis
                        val reminderTimeMillis: Long = it.reminderTimeMillis
                        val reminderInterval: Int = it.reminderInterval
                        val dueDateJobId: Int = it.dueDateJobId
                        val reminderJobId: Int = it.reminderTimeJobId
                        val dueDateJobUUid: ByteArray? = it.dueDateJobUuid
                        val reminderTimeJobUuid: ByteArray? = it.reminderTimeJobUuid
                        binding.inputTwo.setText(projectTitle)
                        binding.inputOne.setText(projectGoal)
                        binding.labelSix.text = formatDueDate(dueDateMillis)

                        // The stored ints become the interval ids, and the stored UUID bytes
                        // become the job ids that updateProject cancels.
                        this.reminderIntervalId = reminderJobId
                        this.dueDateIntervalId = dueDateJobId
                        this.reminderJobId = reminderTimeJobUuid
                        this.dueDateJobId = dueDateJobUUid
                        this.reminderInterval = reminderInterval
                        // Both values start equal, so the interval counts as changed only after
                        // the spinner moves.
                        this.savedReminderIntervalIndex = reminderInterval
                        this.savedDueDate = dueDateMillis
                        this.savedReminderTime = reminderTimeMillis
                        // When neither date is stored, or on API below 33, stored dates are
                        // applied without asking. Otherwise, for example a stored due date on API
                        // 34, the permission flow applies them once it is granted.
                        if ((dueDateMillis == Long.MAX_VALUE && reminderTimeMillis == Long.MAX_VALUE) || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {

                            if (dueDateMillis != Long.MAX_VALUE) {

                                enableDueDate(true)
                                applyDueDate()
                            }
                            if (reminderTimeMillis != Long.MAX_VALUE) {
                                enableReminder()
                                applyReminder()
                            }

                        } else {
                            requestReminderType(null)
                        }


                    },
                    { throwable: Throwable -> Timber.e(throwable) })
        )
        Timber.d("Id!" + this.projectId)
    }

    private fun applyDueDate() {
        // Until this runs, dueDate stays Long.MAX_VALUE, and updateProject reads that as the due
        // date being removed.
        dueDate = savedDueDate
        // Seeds the view model's calendar so that a later time pick keeps the stored day.
        viewModel.setCalendarMillis(savedDueDate)
        binding.labelSeven.text = formatReminderTime(savedDueDate)
    }

    private fun applyReminder() {
        reminderTime = savedReminderTime;
        // If the switch was off, checking it emits true through projectHasReminderObservable and
        // starts the reminder-permission path.
        binding.switchTwo.isChecked = true;
        binding.spinner.selectedIndex = savedReminderIntervalIndex
        binding.labelEight.text = formatReminderTime(savedReminderTime).toString()
        Timber.d(formatReminderTime(savedReminderTime).toString())
    }

    override fun onStop() {
        Timber.d("onStop()")
        super.onStop()
        // Disposes every subscription, including a pending project load. onStart then builds a new
        // container.
        cancelSubscription()
    }

    private fun createSubscription() {
        subscription = CompositeDisposable()
    }

    private fun cancelSubscription() {
        subscription.clear()
    }


    /**
     * The argument is the click event and is ignored. Title and goal get inline errors, and the
     * result is true only when all four texts are non-empty.
     */
    private fun validateFields(o: Any): Boolean {
        val titleTextEmpty = TextUtils.isEmpty(binding.inputTwo.text.toString())
        val goalTextEmpty = TextUtils.isEmpty(binding.inputOne.text.toString())
        // These two checks read the label texts that the format functions write.
        val dateNotSet = TextUtils.isEmpty(binding.labelSeven.text.toString())
        val reminderSwitchChanged = TextUtils.isEmpty(binding.labelEight.text.toString())

        when {
            titleTextEmpty -> {
                binding.inputTwoLayout.error = "Project must have a name"
            }
            else -> {
                binding.inputTwoLayout.error = null
            }
        }

        when {
            goalTextEmpty -> {
                binding.inputOneLayout.error = "Project must have a description"
            }
            else -> {
                binding.inputOneLayout.error = null
            }
        }

        if (dateNotSet) {
            Timber.d("Date set")
        }

        if (reminderSwitchChanged) {
            Timber.d("Reminder changed")
        }

        return !titleTextEmpty && !goalTextEmpty && !dateNotSet && !reminderSwitchChanged
    }

    private fun updateProject() {
        Timber.d("Update project!")
        // Built from the stored (saved*) values and passed to countMilestones before any
        // comparison.
        val project = Project(
            projectId,
            binding.inputTwo.text.toString(),
            binding.inputOne.text.toString(),
            "Daily",
            false,
            false,
            savedDueDate,
            savedReminderTime,
            savedReminderIntervalIndex,
            dueDateIntervalId,
            reminderIntervalId,
            dueDateJobId,
            reminderJobId
        )

        viewModel.countMilestones(project)

        // Rescheduling happens only if the due date, the reminder time or the interval differ from
        // what was loaded.
        if (dueDate != savedDueDate || reminderTime != savedReminderTime || reminderInterval != savedReminderIntervalIndex) {

            // buildJobRequest writes this id into the job input as EXTRA_ID.
            project.id = projectId

            // Example: savedDueDate 1000 and dueDate Long.MAX_VALUE mean the switch was turned
            // off, so the old job is cancelled and both ids are cleared. If dueDate is 2000
            // instead, the old job is replaced.
            if (dueDate != savedDueDate && dueDate == Long.MAX_VALUE) {
                Timber.d("Removing dueDate alarm")
                cancelWorkById(dueDateJobId)

                dueDateIntervalId = -1
                dueDateJobId = null
            } else if (dueDate != savedDueDate) {
                Timber.d("Canceling due date job")
                cancelWorkById(dueDateJobId)

                Timber.d("Rescheduling new due date job: ")
                val requestUUID: OneTimeWorkRequest = buildJobRequest(project, JobType.DUE_DATE, dueDate)
                dueDateJobId = enqueueWork(requestUUID)


            } else {
                Timber.d("No changes to due date")
            }

            // Example: a stored reminder with interval 1 whose spinner is moved to 2 leaves
            // reminderTime at Long.MAX_VALUE, through onIntervalSelected, unless a new time is
            // picked. That case lands in this removal branch.
            if (reminderTime != savedReminderTime && reminderTime == Long.MAX_VALUE) {
                Timber.d("Removing reminder alarm")
                cancelWorkById(reminderJobId)

                reminderIntervalId = -1
                reminderJobId = null
            } else if ((reminderTime != savedReminderTime || reminderInterval != savedReminderIntervalIndex) && (reminderTime != Long.MAX_VALUE)) {
                Timber.d("Canceling reminder time job")

                cancelWorkById(reminderJobId)
                Timber.d("Rescheduling new reminder time job: ")
                val requestUUID: OneTimeWorkRequest = buildJobRequest(project, JobType.REMINDER_DATE, reminderTime)
                reminderJobId = enqueueWork(requestUUID)
            } else {
                Timber.d("No changes to reminders")
            }

            // If no reminder set prevent setting recurring reminders
            if (reminderTime == Long.MAX_VALUE) {
                reminderInterval = 0
            }
            Timber.d("Updating Db...")
            // Carries the current dates and the new job ids, unlike the first Project above.
            val updatedProject = Project(
                projectId,
                project.projectTitle,
                project.projectGoal,
                project.projectType,
                project.complete,
                project.priority,
                dueDate,
                reminderTime,
                reminderInterval,
                dueDateIntervalId,
                reminderIntervalId,
                dueDateJobId,
                reminderJobId
            )

            viewModel.countMilestones(updatedProject)


        }
        // The elvis operator only logs when no host listener is attached, and dismiss runs in both
        // cases.
        dialogActionsListener?.onProjectSaved()?: Timber.d("DialogListener died!!")
        dismiss()
    }

    private fun buildJobRequest(project: Project, jobType: JobType, reminderTime: Long): OneTimeWorkRequest {
        // Workers read the project id and the target time from this input data.
        val data = Data.Builder()
            .putLong("EXTRA_ID", project.id)
            .putLong("REMINDER_TIME", reminderTime)
            .build()

        // The delay runs until reminderTime, as computed by UuidUtils. The job-type tag groups the
        // requests by kind in WorkManager.
        return OneTimeWorkRequest.Builder(getJobClass(jobType))
            .setInputData(data)
            .setInitialDelay(
                UuidUtils().timeLeftFromEpoch(reminderTime),
                TimeUnit.MILLISECONDS
            )
            .addTag(jobType.name)
            .build()
    }

    // Reminders run as periodic jobs, due dates as exact jobs
    private fun getJobClass(jobType: JobType) =
        if (jobType == JobType.REMINDER_DATE) PeriodicJob::class.java else ExactJob::class.java

    /**
     * The new Project has id 0L. Jobs are built with the id the insert returns, so workers get the
     * stored id rather than 0, and are enqueued before the dialog is dismissed.
     */
    private fun insertProject() {
        Timber.d("Insert new project!")
        val project = Project(
            0L,
            binding.inputTwo.text.toString(),
            binding.inputOne.text.toString(),
            "Daily",
            false,
            false,
            dueDate,
            reminderTime,
            reminderInterval,
            dueDateIntervalId,
            reminderIntervalId,
            dueDateJobId,
            reminderJobId
        )

        // The returned value becomes the id written into the jobs below.
        val projectMillis = viewModel.getProjectMillis(project)

        when {
            // With no dates and interval 0, nothing is enqueued and no second Project is passed
            // on.
            dueDate == Long.MAX_VALUE && reminderTime == Long.MAX_VALUE && reminderInterval == 0 -> Timber.d("No date changes so not setting notifications")

            else -> {
                // Set before buildJobRequest, so EXTRA_ID carries this id.
                project.id = projectMillis
                project.let {

                                when {
                                    dueDate != Long.MAX_VALUE -> {
                                        Timber.d("Scheduling Due Date Job...")
                                        val requestUUID: OneTimeWorkRequest = buildJobRequest(it, JobType.DUE_DATE, dueDate)
                                        dueDateJobId = enqueueWork(requestUUID)
                                    }
                                }

                                when {
                                    reminderTime != Long.MAX_VALUE -> {
                                        Timber.d("Scheduling reminder alarm")
                                        val requestUUID: OneTimeWorkRequest = buildJobRequest(it, JobType.REMINDER_DATE, reminderTime)
                                        reminderJobId = enqueueWork(requestUUID)
                                    }
                                    else -> reminderInterval = 0
                                }

                                Timber.d("Updating Db with job Ids...")
                                // Dates come from the stored project, while interval and job UUIDs
                                // come from this dialog, tying the new jobs to the stored project.
                                val updateProject = Project(
                                    it.id,
                                    it.projectTitle,
                                    it.projectGoal,
                                    it.projectType,
                                    it.complete,
                                    it.priority,
                                    it.dueDateMillis,
                                    it.reminderTimeMillis,
                                    reminderInterval,
                                    dueDateIntervalId,
                                    reminderIntervalId,
                                    dueDateJobId,
                                    reminderJobId
                                )

                                viewModel.countMilestones(updateProject)
                }
            }
        }
        // Runs whether or not jobs were scheduled.
        dialogActionsListener?.onProjectSaved()
        dismiss()
    }

    private fun enqueueWork(requestUUID: WorkRequest): ByteArray? {
        // The request's UUID is fixed when it is built, so the id returned here matches the
        // enqueued work and can be stored for later cancellation.
        workManager.enqueue(requestUUID)
        return viewModel.uuidToBytes(requestUUID.id)
    }

    private fun cancelWorkById(bytes: ByteArray?) {
        // A null id means there is no job, so nothing is cancelled.
        bytes?.let { workManager.cancelWorkById(viewModel.uuidFromBytes(bytes)) }

    }


    /**
     * reminderInterval is written as a Long, so it must be read back with getLong. The stored
     * values and job ids go along, so that updateProject after a recreation still sees them.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(M_DUE_DATE, dueDate)
        outState.putLong(M_REMINDER_TIME, reminderTime)
        outState.putLong(M_REMINDER_INTERVAL, reminderInterval.toLong())
        outState.putLong(M_SAVED_DUE_DATE, savedDueDate)
        outState.putLong(M_SAVED_REMINDER_TIME, savedReminderTime)
        outState.putInt(M_SAVED_REMINDER_INTERVAL, savedReminderIntervalIndex)
        outState.putInt(M_DUE_DATE_INTERVAL_ID, dueDateIntervalId)
        outState.putInt(M_REMINDER_INTERVAL_ID, reminderIntervalId)
        // putByteArray accepts null, and getByteArray then returns null in onStart.
        outState.putByteArray(M_DUE_DATE_JOB_ID, dueDateJobId)
        outState.putByteArray(M_REMINDER_JOB_ID, reminderJobId)
    }


    private fun onDueDateClicked(view: View) {
        showDatePicker()
    }

    private fun onReminderDateClicked(view: View) {
        showTimePicker()
    }

    private fun onReminderClicked(view: View) {
        showReminderPicker()
    }

    /**
     * Uses a lambda listener, so this picker's result goes to onReminderTimeSet and not to
     * onTimeSet.
     */
    private fun showReminderPicker() {
        val timePickerFragment = TimePickerFragment()
        timePickerFragment.setListener { timePicker: TimePicker, hour: Int, minute: Int ->
            onReminderTimeSet(
                timePicker,
                hour,
                minute
            )
        }
        timePickerFragment.show(this.parentFragmentManager, "ReminderPicker")

    }

    private fun onReminderTimeSet(view: TimePicker, hour: Int, minute: Int) {
        // Starts from the current time and replaces only hour and minute. Picking 9:30 at 14:05:37
        // gives today at 09:30:37 before setReminderTime applies the interval.
        val reminderTime = Calendar.getInstance()
        reminderTime[Calendar.HOUR_OF_DAY] = hour
        reminderTime[Calendar.MINUTE] = minute
        Timber.d("getReminderTime():" + formatReminderTime(reminderTime.timeInMillis))
        setReminderTime(reminderTime.timeInMillis)
    }

    private fun showTimePicker() {
        val timePickerFragment = TimePickerFragment()
        timePickerFragment.setListener(this)
        timePickerFragment.show(this.parentFragmentManager, "timePicker")
    }

    override fun onPause() {
        Timber.d("onPause()")
        super.onPause()
    }

    override fun onResume() {
        Timber.d("onResume()")
        super.onResume()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView()")
        val dialog = this.dialog
        // Clearing the dismiss message keeps a retained dialog from dismissing itself when its
        // view is torn down.
        if (dialog != null && retainInstance) {
            dialog.setDismissMessage(null)
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * Choosing an interval clears any reminder time, so the time has to be picked again and is
     * then computed with the new index.
     */
    private fun onIntervalSelected(
        spinner: MaterialSpinner,
        position: Int,
        id: Long,
        item: Any?
    ) {
        Timber.d("Position: " + spinner.selectedIndex)
        reminderInterval = position
        reminderTime = Long.MAX_VALUE
        binding.labelEight.text = formatReminderTime(reminderTime)
    }

    private fun onDialogOk(dialogInterface: DialogInterface?, i: Int) {
        Timber.d("Positive clicked!")
    }

    private fun onDialogCancel(dialogInterface: DialogInterface?, i: Int) {
        Timber.d("Cancel clicked!")
        // The host is told first, then the dialog closes.
        dialogActionsListener?.onDialogDismissed()
        dialogInterface?.dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        Timber.d("onDetach()")
        // The host is notified and the reference dropped, so later callbacks reach no detached
        // activity.
        dialogActionsListener?.onDialogDetached()
        dialogActionsListener = null
    }

    companion object {
        /**
         * The arguments key is this class's package name, which is nullable. Bundle accepts a null
         * key.
         */
        private val PROJECT_ID = AddProjectFragment::class.java.getPackage()?.name
        private const val M_DUE_DATE = "DUE_DATE"
        private const val M_REMINDER_TIME = "REMINDER_TIME"
        private const val M_REMINDER_INTERVAL = "REMINDER_INTERVAL"
        private const val M_SAVED_DUE_DATE = "SAVED_DUE_DATE"
        private const val M_SAVED_REMINDER_TIME = "SAVED_REMINDER_TIME"
        private const val M_SAVED_REMINDER_INTERVAL = "SAVED_REMINDER_INTERVAL"
        private const val M_DUE_DATE_INTERVAL_ID = "DUE_DATE_INTERVAL_ID"
        private const val M_REMINDER_INTERVAL_ID = "REMINDER_INTERVAL_ID"
        private const val M_DUE_DATE_JOB_ID = "DUE_DATE_JOB_ID"
        private const val M_REMINDER_JOB_ID = "REMINDER_JOB_ID"
        /**
         * The projectId value that selects create mode instead of edit mode.
         */
        private const val NEW_PROJECT: Long = -1
        /**
         * Stores projectId under PROJECT_ID, and the projectId getter reads it back. Pass
         * NEW_PROJECT to create a project.
         */
        fun newInstance(projectId: Long): AddProjectFragment {
            val dialogFragment = AddProjectFragment()
            val args = Bundle()
            args.putLong(PROJECT_ID, projectId)
            dialogFragment.arguments = args
            return dialogFragment
        }
    }
}
