/*
 * Hosts the app's main screen: a drawer, a toolbar, a six-page tab pager of typing, saved-text,
 * help, notice and browser fragments, and a banner ad strip. onCreate wires everything in a fixed
 * order: it registers the global activity reference, runs a one-off connectivity and update check,
 * then sets up the views, pager, drawer icons, database, stored preferences, header color and ads.
 * Later handlers depend on the lateinit fields that onCreate assigns. Toolbar actions reach the
 * fragments' editors and web views through their static fields. Drafts of both editors are written
 * to SharedPreferences in onPause, and the banner area is resized by a delayed task and on
 * orientation changes.
 */
package com.zalrefen.banglatypingpro

import androidx.appcompat.app.ActionBar

import com.android.volley.toolbox.Volley

import com.mikepenz.iconics.IconicsDrawable

import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome

import com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager

import com.facebook.ads.AdSettings
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.AudienceNetworkAds
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity


import app.editor.AdFragment
import app.editor.ApplyBlock
import app.editor.BrowserFragment
import app.editor.EditorFragment
import app.editor.HowToFragment
import app.editor.KeyboardFragment
import app.editor.MainDialogClickListener
import app.editor.OptionsDialog
import app.editor.ProgressVisibilityListener
import app.editor.SavedTextFragment
import app.editor.TypingDatabaseHelper
import app.editor.ComponentEntry



/**
 * Registers itself as the NavigationView's item listener in onCreate; the views and fragments it
 * uses are declared at the end of the class and exist only after onCreate has run.
 */
class MainActivity : AppCompatActivity(), OnNavigationItemSelectedListener {

    companion object {
        /**
         * Static, so its value survives into a recreated activity in the same process: an onCreate
         * that finds no network leaves an earlier 1 in place.
         */
        @JvmField
        var connectionState: Int = 0

        // Hide the soft keyboard for the given field
        @JvmStatic
        fun hideKeyboard(activity: MainActivity, textInputText: EditText) {
            // The window token comes from the given field, and flag 0 asks for no special hide
            // behavior.
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                textInputText.applicationWindowToken,
                0
            ) // hide keyboard from the device
        }
    }

    // Facebook Ad
    private lateinit var adView : AdView

    // SharedPreferences
    private lateinit var pref: SharedPreferences
    /**
     * Keys within the BanglaTypingPro preferences file; renaming a key leaves values stored under
     * the old name unread.
     */
    private val PREFERENCE_HEADER_COLOR = "headerColor"
    private val PREFERENCE_SAVED_TEXT_KEYBOARD = "autoSaveDraftText_keyboard"
    private val PREFERENCE_SAVED_TEXT_AVRO = "autoSaveDraftText_avro"

    /**
     * Header color as read at start-up: red, blue or green, with any other value shown as green.
     */
    private var headerColor : String = ""
    /**
     * Drafts of the two editors, loaded in onCreate and rewritten in onPause; they are public, so
     * other classes can read them.
     */
    var keyboardSavedText : String? = null
    var keyboardSavedText2 : String? = null

    /**
     * A single editor is kept for the activity's whole life and reused by every commit.
     */
    private lateinit var editor: SharedPreferences.Editor

    /**
     * Created on the main thread during construction, so tasks posted to it run on the UI thread.
     */
    private val handler = Handler()


    /**
     * Tries the market: scheme first, which needs a store app. If nothing handles it, the same
     * intent is pointed at the store's web page. A toast appears only when that also fails.
     */
    fun openPlayStore() {
        val uri = "market://details?id=$packageName"
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(uri)
        try {
            startActivity(i)
        } catch (ex: ActivityNotFoundException) {
            i.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            try {
                startActivity(i)
            } catch (ex2: ActivityNotFoundException) {
                Toast.makeText(this, "Could not open Google Play Store, please install the market app.", Toast.LENGTH_LONG).show()
            }
        }
    }


    /**
     * Back first closes an open drawer. On the task's root activity it asks for confirmation
     * before leaving; elsewhere it falls through to the default back behavior.
     */
    override fun onBackPressed() {

        val drawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else if (isTaskRoot) {

            // Both buttons share MainDialogClickListener and are told apart by the code passed
            // with this activity: 0 for Exit, 1 for Rate.
            val dialog = AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Are you sure to exit?")
                .setMessage("If you find this app helpful, please rate us.")
                .setPositiveButton("Exit", MainDialogClickListener(this, 0))
                .setNegativeButton("Rate", MainDialogClickListener(this, 1))
            dialog.show()
        } else {
            super.onBackPressed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Stored before any other setup step, so any code reading Singletons.activity during the
        // rest of onCreate already sees this instance.
        Singletons.activity = this

        // Reset to 0 so that, if the package lookup below fails, any positive version from the
        // server counts as newer.
        versionCode = 0

        // Get app version from the system
        try {
            // Flag 0 requests no extra package data; only versionCode is read.
            val packageInfo = this.packageManager.getPackageInfo(this.packageName, 0)
            versionCode = packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) { }

        // Internet connection check
        val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // Connectivity is sampled once, at creation. In this class connectionState is only ever
        // set to 1 and stays 0 when offline.
        if (networkInfo != null && networkInfo.isConnected) {
            connectionState = 1 // Internet connection are available

            // A fresh Volley queue per creation carries the single check request. The first lambda
            // handles the reply; the second, empty lambda takes no action.
            val queue = Volley.newRequestQueue(this)

            val stringRequest = ComponentEntry(
                updateCheckUrl,
                { response ->
                    if (!response.contentEquals("ERROR1")) {

                        // The server replies with a plain version code. Any other reply than
                        // "ERROR1", trimmed, is compared with the installed code, and only a
                        // larger value opens AppUpdateCheck; a reply that is no number opens none.
                        if ((response.trim().toIntOrNull() ?: 0) > versionCode) {

                            // For example, a reply of 15 padded with whitespace, against installed
                            // code 14, gives 15 > 14 and starts AppUpdateCheck; against 15 it does
                            // nothing.
                            val intent_box = Intent(this, AppUpdateCheck::class.java)
                            startActivity(intent_box)
                        }
                    }
                },
                { })

            // Add the request to the RequestQueue.
            queue.add(stringRequest)
        }

        // Initialize GUI objects
        drawerLayout = this.findViewById<View>(R.id.drawer_layout) as DrawerLayout
        // These casts throw ClassCastException if the layout's views are of other types.
        navigationView = this.findViewById<View>(R.id.nav_view) as NavigationView
        tabLayout = this.findViewById<View>(R.id.tab_layout) as TabLayout
        viewPager = this.findViewById<View>(R.id.viewPager) as ViewPager

        // Toolbar
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        val actionBarDrawerToggle = ActionBarDrawerToggle(this, drawerLayout)
        // The toggle must be registered as a drawer listener and synced after setSupportActionBar,
        // so its icon matches the drawer's current open or closed state.
        drawerLayout.addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.syncState()
        // Show the Home/Up button so the drawer toggle is visible
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Set up the navigation drawer.
        navigationView.setNavigationItemSelectedListener(this)
        // Kept in a field as well as in the adapter so that both save actions can refresh its
        // list.
        savedTextFragment = SavedTextFragment()

        // actionBar instance for later use
        actionBar = supportActionBar!!

        // Add fragments and their titles to the adapter
        val adapter = ViewPagerAdapter(supportFragmentManager)

        // Page order fixes the indexes used elsewhere. Index 3 is HowToFragment and index 4 is
        // AdFragment, which the help and notice actions select by number, so inserting or
        // reordering pages shifts them.
        adapter.addFragment(KeyboardFragment(), "Bangla")
        adapter.addFragment(EditorFragment(), "Bangla 2")
        adapter.addFragment(savedTextFragment, "Saved Text")
        adapter.addFragment(HowToFragment(), "How to Write")
        adapter.addFragment(AdFragment(), "Notice")
        adapter.addFragment(BrowserFragment(), "Browser")

        // With six pages, a limit of 6 covers every other page, so no fragment is destroyed when
        // the user swipes away from it.
        viewPager.setOffscreenPageLimit(6) // Keep all tabs in memory
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)

        t_progressBar = this.findViewById<View>(R.id.progressBar_cyclic)

        // Navigation Menu Icons
        val menu = navigationView.menu

        val keyboardItem = menu.findItem(R.id.nav_keyboard)
        val avroItem = menu.findItem(R.id.nav_avro)
        val savedTextItem = menu.findItem(R.id.nav_saved_text)
        val howToItem = menu.findItem(R.id.nav_howto)
        val websiteItem = menu.findItem(R.id.nav_website)
        val facebookItem = menu.findItem(R.id.nav_facebook)
        val noticeItem = menu.findItem(R.id.nav_notice)
        val browserItem = menu.findItem(R.id.nav_browser)
        val googleSearchItem = menu.findItem(R.id.nav_google_search1)
        val optionsItem = menu.findItem(R.id.nav_options)
        val rateItem = menu.findItem(R.id.nav_rate)
        val aboutItem = menu.findItem(R.id.nav_about)

        // A fresh drawable is built for each drawer item, with only the variable reused. findItem
        // yields null for an id the drawer menu lacks, and the icon assignment then throws.
        var icon = IconicsDrawable(this, FontAwesome.Icon.faw_keyboard)
        icon.apply(ApplyBlock.PRESET_05)
        keyboardItem.icon = icon
        icon = IconicsDrawable(this, FontAwesome.Icon.faw_keyboard)
        icon.apply(ApplyBlock.PRESET_06)
        avroItem.icon = icon
        icon = IconicsDrawable(this, FontAwesome.Icon.faw_list_ul)
        icon.apply(ApplyBlock.PRESET_07)
        savedTextItem.icon = icon
        icon = IconicsDrawable(this, FontAwesome.Icon.faw_newspaper)
        icon.apply(ApplyBlock.PRESET_08)
        howToItem.icon = icon
        icon = IconicsDrawable(this, FontAwesome.Icon.faw_newspaper)
        icon.apply(ApplyBlock.PRESET_09)
        websiteItem.icon = icon
        icon = IconicsDrawable(this, FontAwesome.Icon.faw_newspaper)
        icon.apply(ApplyBlock.PRESET_10)
        facebookItem.icon = icon
        icon = IconicsDrawable(this, FontAwesome.Icon.faw_newspaper)
        icon.apply(ApplyBlock.PRESET_11)
        noticeItem.icon = icon
        icon = IconicsDrawable(this, FontAwesome.Icon.faw_newspaper)
        icon.apply(ApplyBlock.PRESET_12)
        browserItem.icon = icon
        icon = IconicsDrawable(this, FontAwesome.Icon.faw_newspaper)
        icon.apply(ApplyBlock.PRESET_13)
        googleSearchItem.icon = icon
        icon = IconicsDrawable(this, FontAwesome.Icon.faw_cog)
        icon.apply(ApplyBlock.PRESET_02)
        optionsItem.icon = icon
        icon = IconicsDrawable(this, FontAwesome.Icon.faw_star)
        icon.apply(ApplyBlock.PRESET_03)
        rateItem.icon = icon
        icon = IconicsDrawable(this, FontAwesome.Icon.faw_info_circle)
        icon.apply(ApplyBlock.PRESET_04)
        aboutItem.icon = icon

        // Initiate Database
        databaseHelper = TypingDatabaseHelper(this)
        // The helper's result is kept. The save actions test it for null but write through
        // databaseHelper.
        database = databaseHelper!!.openDatabase()

        // Listen for page changes
        viewPager.addOnPageChangeListener(ProgressVisibilityListener(this))

        // Restore the saved text
        pref = applicationContext.getSharedPreferences("BanglaTypingPro", 0) // 0 - for private mode
        editor = pref.edit()

        headerColor = pref.getString(PREFERENCE_HEADER_COLOR, "").toString()
        keyboardSavedText = pref.getString(PREFERENCE_SAVED_TEXT_KEYBOARD, "")
        keyboardSavedText2 = pref.getString(PREFERENCE_SAVED_TEXT_AVRO, "")


        // A missing or unknown color is replaced in storage by green for later launches. This
        // run's headerColor keeps its old value and falls to the final else branch, which paints
        // the same green.
        if(headerColor != "red" && headerColor != "blue" && headerColor != "green") {

            editor.putString(PREFERENCE_HEADER_COLOR, "green")
            // commit writes synchronously on the main thread; its boolean result is not checked.
            editor.commit()

        }


        // Set Header Color
        if(headerColor == "red") {
            // Each branch maps a stored name to one fixed background color on the action bar set
            // up above.
            supportActionBar?.let { actionBar ->
                actionBar.setBackgroundDrawable(ColorDrawable(Color.parseColor("#DC381F")))
            }
        } else if(headerColor == "blue") {
            supportActionBar?.let { actionBar ->
                actionBar.setBackgroundDrawable(ColorDrawable(Color.parseColor("#2554C7")))
            }

        } else if(headerColor == "green") {
            supportActionBar?.let { actionBar ->

                actionBar.setBackgroundDrawable(ColorDrawable(Color.parseColor("#03A751")))
            }
        } else {
            supportActionBar?.let { actionBar ->

                actionBar.setBackgroundDrawable(ColorDrawable(Color.parseColor("#03A751")))
            }
        }



        // Add device in test mode
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH_1")
        // Devices registered here receive test ads rather than live ones.
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH_2")

        // Facebook Ads
        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this)

        // Built only after the SDK has been initialized on the line above; BANNER_HEIGHT_50
        // requests a 50dp strip.
        adView = AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50)

        bannerContainer = findViewById<View>(R.id.banner_container) as LinearLayout

        // The ad view is placed in banner_container, whereas setBannerHeight resizes banner_area.
        bannerContainer.addView(adView)

        // Loading is asynchronous; BannerAdListener receives the outcome.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener( BannerAdListener() ).build())


        // Run the delayed banner task after a few seconds
        handler.postDelayed(delayedRunnable, 3000)

    }


    /**
     * Converts dp to pixels for the screen density and truncates the result: 46dp at density 2.625
     * gives 120.75, stored as 120. banner_area must already have layout params from the inflated
     * layout, and the call must run on the UI thread because it changes layout.
     */
    fun setBannerHeight(heightDp: Int) {

        val bannerContainer : LinearLayout = findViewById<View>(R.id.banner_area) as LinearLayout

        val heightPixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp.toFloat(), resources.displayMetrics)
        bannerContainer.layoutParams.height = heightPixel.toInt()
        bannerContainer.requestLayout()
    }


    // Launch the delayed runnable to show the banner
    private val delayedRunnable = Runnable { setBannerHeight(46) }

    override fun onStart() {
        super.onStart()

    }

    /**
     * The ad view is destroyed first to release its resources. Then every pending task and message
     * on KeyboardFragment's shared handler is cleared; any exception there is caught and dropped,
     * so super.onDestroy still runs.
     */
    public override fun onDestroy() {
        adView.destroy()

        try {

            KeyboardFragment.handler.removeCallbacksAndMessages(null)


        } catch (e : Exception ) {
            e.toString()
        }


        super.onDestroy()
    }

    /**
     * Called only for changes the activity declares it handles; otherwise the activity is
     * recreated and onCreate runs again. Portrait gives banner_area 145dp and landscape 60dp,
     * while any other orientation leaves the height unchanged.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        when (newConfig.orientation) {

            Configuration.ORIENTATION_PORTRAIT -> setBannerHeight(145)

            Configuration.ORIENTATION_LANDSCAPE -> setBannerHeight(60)

            Configuration.ORIENTATION_UNDEFINED -> {
            }
            else -> {
            }
        }

    }

    /**
     * Each id handled here returns true to consume the event; unknown ids go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)

        // Handle your other action bar items...
        when (item.itemId) {
            android.R.id.home -> {
                // The Up button toggles the drawer: it closes the drawer if open and opens it
                // otherwise.
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START)
                } else {
                    drawerLayout.openDrawer(GravityCompat.START)
                }
                return true
            }

            R.id.action_share -> {
                // Reads the keyboard tab's text through KeyboardFragment's static field; only
                // non-empty text is offered to a share chooser.
                val text5 = KeyboardFragment.inputField?.text.toString()

                if (text5.length > 0) {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "")
                    shareIntent.putExtra(Intent.EXTRA_TEXT, text5)
                    val startIntent = Intent.createChooser(shareIntent, "Share via")

                    startActivity(startIntent)
                } else {
                    Toast.makeText(this, "No text to share", Toast.LENGTH_LONG).show()
                }
                return true
            }

            R.id.action_share_avro -> {
                // Same flow as action_share, but reading EditorFragment.secondaryInput.
                val text5 = EditorFragment.secondaryInput?.text.toString()

                if (text5.length > 0) {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "")
                    shareIntent.putExtra(Intent.EXTRA_TEXT, text5)
                    val startIntent = Intent.createChooser(shareIntent, "Share via")

                    startActivity(startIntent)
                } else {
                    Toast.makeText(this, "No text to share", Toast.LENGTH_LONG).show()
                }
                return true
            }

            R.id.action_feedback -> {
                // ACTION_SENDTO with a bare mailto: limits handlers to email apps. Recipients come
                // from a string-array resource, and resolveActivity guards startActivity when no
                // such app exists.
                val to = Intent(Intent.ACTION_SENDTO)
                to.data = Uri.parse("mailto:") // only email apps should handle this

                val emailAddress = resources.getStringArray(R.array.email_address)
                to.putExtra(Intent.EXTRA_EMAIL, emailAddress)
                to.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject))

                if (to.resolveActivity(this.packageManager) != null) {
                    startActivity(to)
                } else {
                    Toast.makeText(this, "No Email app found !", Toast.LENGTH_LONG).show()
                }
                return true
            }

            R.id.action_options -> {
                // The isFinishing check keeps a dialog from being shown on an activity that is
                // closing.
                if (!this.isFinishing) {
                    OptionsDialog(this, 0).show()
                }
                return true
            }

            R.id.action_save -> {
                try {

                    val text6 = KeyboardFragment.inputField?.text.toString()
                    var start = 0
                    var end = text6.length - 1
                    var needle = 0

                    // Emulates trim: any character whose code is at or below a space counts as
                    // blank. start walks right to the first non-blank, then needle switches and
                    // end walks left. For "  ab " start stops at 2 and end at 3, giving "ab". An
                    // empty text leaves end at -1, so the loop never runs and subSequence(0, 0) is
                    // empty.
                    while (start <= end) {
                        val currentChar = text6[if (needle == 0) start else end]
                        val isSpace = Character.compare(currentChar, ' ') <= 0
                        if (needle == 0) {
                            if (!isSpace) {
                                needle = 1
                            } else {
                                start++
                            }
                        } else {
                            if (!isSpace) {
                                break
                            } else {
                                end--
                            }
                        }
                    }

                    val result_text = text6.subSequence(start, end+1).toString()

                    if(result_text.length > 0) {
                        if (database != null) {

                            // The trimmed text only decides whether to save; the field is read
                            // again here, so the stored text keeps its leading and trailing
                            // blanks.
                            val text4 = KeyboardFragment.inputField?.text.toString()
                            if (text4.length > 0) {

                                // After saving, the Saved Text tab reloads its list so the new
                                // entry appears. When database is null, nothing is saved and no
                                // toast is shown.
                                databaseHelper!!.saveText(text4)

                                savedTextFragment.loadSavedTexts()

                                Toast.makeText(this, "Saved", Toast.LENGTH_LONG).show()
                            } else {
                                Toast.makeText(this, "No text to save", Toast.LENGTH_LONG).show()
                            }
                        }
                    } else {
                        Toast.makeText(this, "No text to save", Toast.LENGTH_LONG).show()
                    }

                } catch (e : Exception) {
                    e.toString()
                }

                return true

            }

            R.id.action_save_avro -> {
                try {

                    val text6 = EditorFragment.secondaryInput?.text.toString()
                    var start = 0
                    var end = text6.length - 1
                    var needle = 0

                    // Same two-ended trim as the keyboard save, applied to
                    // EditorFragment.secondaryInput.
                    while (start <= end) {
                        val currentChar = text6[if (needle == 0) start else end]
                        val isSpace = Character.compare(currentChar, ' ') <= 0
                        if (needle == 0) {
                            if (!isSpace) {
                                needle = 1
                            } else {
                                start++
                            }
                        } else {
                            if (!isSpace) {
                                break
                            } else {
                                end--
                            }
                        }
                    }

                    val result_text = text6.subSequence(start, end+1).toString()

                    if(result_text.length > 0) {
                        if (database != null) {

                            val text4 = EditorFragment.secondaryInput?.text.toString()
                            if (text4.length > 0) {

                                // Uses the same helper and list refresh as the keyboard-tab save.
                                databaseHelper!!.saveText(text4)

                                savedTextFragment.loadSavedTexts()

                                Toast.makeText(this, "Saved", Toast.LENGTH_LONG).show()
                            } else {
                                Toast.makeText(this, "No text to save", Toast.LENGTH_LONG).show()
                            }
                        }
                    } else {
                        Toast.makeText(this, "No text to save", Toast.LENGTH_LONG).show()
                    }

                } catch (e : Exception) {
                    e.toString()
                }

                return true

            }

            R.id.action_copy -> {
                val text5 = KeyboardFragment.inputField?.text.toString()

                if (text5.length > 0) {
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Replaces the clipboard's primary clip with a plain-text clip labeled Bangla
                    // Typing.
                    val clip = ClipData.newPlainText("Bangla Typing", text5)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(this, "Text copied to Clipboard.", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(this, "No text to copy", Toast.LENGTH_LONG).show()
                }
                return true
            }

            R.id.action_copy_avro -> {
                val text5 = EditorFragment.secondaryInput?.text.toString()

                if (text5.length > 0) {
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Bangla Typing", text5)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(this, "Text copied to Clipboard.", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(this, "No text to copy", Toast.LENGTH_LONG).show()
                }
                return true
            }

            R.id.action_back -> {

                // Browser actions go straight to BrowserFragment's static web view. Back and
                // forward check history first, so at either end they do nothing.
                if (BrowserFragment.webView.canGoBack()) {
                    BrowserFragment.webView.goBack()
                }

                return true
            }

            R.id.action_forward -> {

                if (BrowserFragment.webView.canGoForward()) {
                    BrowserFragment.webView.goForward()
                }

                return true
            }

            R.id.action_reload -> {
                BrowserFragment.webView.reload()

                return true
            }

            R.id.action_facebook -> {

                if (!this.isFinishing) {
                    // Same finishing guard as action_options, but it passes code 1 to
                    // OptionsDialog instead of 0.
                    OptionsDialog(this, 1).show()
                }
                return true
            }

            R.id.action_saved_text -> {
                // Open Saved Text List
                val intent_box = Intent(this, SavedText::class.java)
                // Starts the separate SavedText activity rather than switching to the Saved Text
                // tab.
                startActivity(intent_box)

                return true
            }

            R.id.action_website -> {
                // openUrl shows a toast instead of throwing when no app can open the address.
                openUrl(getString(R.string.message_center_website))
                return true
            }

            R.id.action_howto_avro -> {
                // Switches to page 3 so the help page is visible; the fragment part of the asset
                // URL selects the section to show.
                viewPager.currentItem = 3
                HowToFragment.webView.loadUrl("file:///android_asset/HowToWrite.html#avro")
                return true
            }

            R.id.action_howto_keyboard -> {
                viewPager.currentItem = 3
                HowToFragment.webView.loadUrl("file:///android_asset/HowToWrite.html#keyboard")
                return true
            }

            R.id.action_notice -> {
                // Index 4 is the Notice page in the adapter order.
                viewPager.currentItem = 4
                return true
            }

            R.id.action_about -> {
                showAboutDialog()
                return true
            }
            // Handle other action bar items...
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs every time the activity leaves the foreground, so drafts are stored before the process
     * may be killed. Each editor is saved in its own try block, so a failure on one does not skip
     * the other. Both are written before super.onPause.
     */
    override fun onPause() { // Save current text

        try {
            val text1 = KeyboardFragment.inputField?.text.toString()
            keyboardSavedText = text1
            editor.putString(PREFERENCE_SAVED_TEXT_KEYBOARD, keyboardSavedText)
            editor.commit()
        } catch (e: Exception) {
            e.toString()
        }

        try {
            // The Avro draft is read from primaryInput, while share, copy and save for the Avro
            // tab read secondaryInput.
            val text2 = EditorFragment.primaryInput?.text.toString()
            keyboardSavedText2 = text2
            editor.putString(PREFERENCE_SAVED_TEXT_AVRO, keyboardSavedText2)
            editor.commit()
        } catch (e: Exception) {
            e.toString()
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()


    }

    override fun onStop() {

        super.onStop()
    }

    fun setView_Group(view: View) {
    }

    /**
     * The null listener makes OK simply dismiss the dialog, and setCancelable lets Back close it
     * too.
     */
    fun showAboutDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Acme Bangla Typing \n \nhttps://www.acme.example \n \nContact: support@acme.example")
        builder.setTitle("About")
        builder.setPositiveButton("OK", null)
        builder.setCancelable(true)
        builder.create().show()
    }

    /**
     * Hands the address to whatever app handles ACTION_VIEW; only ActivityNotFoundException is
     * caught.
     */
    fun openUrl(url: String) {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        try {
            startActivity(i)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(this, "Could not open any Browser, please install a Web Browser first.", Toast.LENGTH_LONG).show()
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Returning false tells NavigationView not to mark the tapped item as selected.
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        // Returning true makes the inflated menu display.
        return true
    }

    /**
     * Runs each time the menu is about to show, so the three icons are rebuilt every time.
     * R.menu.main must contain all three ids, or the icon assignment throws.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {

        val facebookItem = menu.findItem(R.id.action_facebook)
        var icon = IconicsDrawable(this, FontAwesome.Icon.faw_facebook_square)
        icon.apply(ApplyBlock.PRESET_14)
        facebookItem.icon = icon

        val websiteItem = menu.findItem(R.id.action_website)
        icon = IconicsDrawable(this, FontAwesome.Icon.faw_user_lock)
        icon.apply(ApplyBlock.PRESET_15)
        websiteItem.icon = icon

        val feedbackItem = menu.findItem(R.id.action_feedback)
        icon = IconicsDrawable(this, FontAwesome.Icon.faw_envelope)
        icon.apply(ApplyBlock.PRESET_16)
        feedbackItem.icon = icon

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Assigned in onCreate; reading any of these lateinit fields earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navigationView: NavigationView
    lateinit var t_progressBar: View
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager
    /**
     * Nullable copy of supportActionBar, exposed to Java as a public field.
     */
    @JvmField var actionBar: ActionBar? = null
    private lateinit var savedTextFragment: SavedTextFragment
    lateinit var bannerContainer : LinearLayout

    /**
     * Both stay null until onCreate opens the database.
     */
    private var databaseHelper: TypingDatabaseHelper? = null
    private var database: SQLiteDatabase? = null
    /**
     * Installed version code, or 0 when the lookup failed; onCreate compares the server's reply
     * against it.
     */
    private var versionCode = 0

    // Version Check variables
    private val updateCheckUrl = System.getProperty("updateCheckUrl", "https://acme.example/apps/BanglaTyping/AppUpdate/0-checkAppUpdate.php")
    @JvmField val updateBaseUrl  = "https://acme.example/apps/BanglaTyping/AppUpdate/"
    @JvmField val logTag = "TAG_BanglaTyping"
}
