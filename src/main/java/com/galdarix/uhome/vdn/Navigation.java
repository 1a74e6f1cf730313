/*
 * Keeps a stack of page records in step with the Android activity lifecycle, and uses it to launch
 * pages and hand results back. gotoPage pushes a record and writes its pageId into the page
 * parameters. It then passes the page to the launcher registered for its scheme. onActivityCreated
 * binds the new activity to its record by that id, or pushes the first activity seen as the root
 * page. onActivityResumed pops every record above the resumed activity and delivers the result
 * bundles of its direct children. goBack stores a result on the top record and finishes its
 * activity, so the result arrives when the activity below resumes.
 */
package com.galdarix.uhome.vdn;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galdarix.uhome.vdn.exception.IllegalTargetStageException;
import com.galdarix.uhome.vdn.exception.PageLoopException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * UI导航器，维护页面栈，通过{@link IVirtualDomainLauncher}启动页面，并在页面恢复时回传页面结果
 */
public class Navigation implements Application.ActivityLifecycleCallbacks {

    /**
     * Class name of the activity that gotoDefaultWebViewPage starts; it stays null until
     * setClassNameOfDefaultWebViewActivity is called.
     */
    private String defaultWebViewActivityClassName;

    /**
     * Context used to start activities and to supply the package name for the web page activity.
     */
    private final Context appContext;

    /**
     * Records in launch order, with the most recent on top; each record is also findable by its
     * pageId.
     */
    private final PageStack pageStack;

    /**
     * At most one launcher per scheme, filled by putLauncher; a scheme with no entry makes
     * gotoPage undo its own push.
     */
    private final Map<PageScheme, IVirtualDomainLauncher> launcherMap;


    /**
     * Package-private; nothing can be launched until putLauncher has registered a launcher for the
     * page's scheme.
     */
    Navigation(Context context) {
        this.appContext = context;
        this.pageStack = new PageStack();
        this.launcherMap = new HashMap<>();
    }

    /**
     * 页面跳转，启动页面，入栈
     * @param page
     * @throws IllegalTargetStageException
     */
    public void gotoPage(Page page) throws IllegalTargetStageException {
        // The method declares IllegalTargetStageException, so gotoPage can fail here before the
        // stack is touched.
        Utils.validatePageTargetStage(page, VdnStage.NAVIGATION);
        if (!pageStack.isEmpty()) {
            // The parent is read before processPageFlag can pop the top, so with the finish flag
            // set the parent id names the page being finished.
            page.setParentPageId(pageStack.peek().pageId);
        }
        // Runs before the push, so the finish flag pops the current page rather than the new one.
        processPageFlag(page);
        PageRecord pageRecord = new PageRecord(page);
        pageStack.push(pageRecord);
        // The id travels with the parameters so that an activity started from them carries it;
        // setActivityForPageRecord and popActivityPageAndNotifyResult look the record up by this
        // extra.
        page.obtainParameterMap().put("pageId@[com.galdarix.uhome.vdn.VirtualDomain]", pageRecord.pageId);
        IVirtualDomainLauncher launcher = launcherMap.get(page.getScheme());
        if (launcher != null) {
            Utils.logger.info("NAVIGATION going to page : " + pageRecord);
            launcher.launch(page);
        } else {
            // With no launcher, the record pushed above is popped again, so the stack is as it was
            // apart from any page the flag finished.
            Utils.logger.info("NAVIGATION no launcher : " + pageStack.pop());
        }
        pageStack.dump();
    }

    /**
     * 处理页面返回，出栈
     * @param bundle
     */
    public void goBack(Bundle bundle) {
        // Nothing is popped here; the top record stays until the activity below resumes and
        // popActivityPageAndNotifyResult removes it.
        Utils.logger.info("NAVIGATION leaving page : " + pageStack.peek());
        // A null or empty bundle leaves any result already stored on the top page unchanged.
        if (bundle != null && !bundle.isEmpty()) {
            setResultForActivityPage(bundle);
        }
        finishActivityPage(pageStack.peek());
        pageStack.dump();
    }

    private void setResultForActivityPage(Bundle bundle) {
        // 结果保存在栈顶页面中，在上一个页面onResume时回传
        PageRecord topPageRecord = pageStack.peek();
        // On an empty stack the result is dropped.
        if (topPageRecord != null) {
            topPageRecord.page.setResultBundle(bundle);
            Utils.logger.info("pageRecord = " + topPageRecord);
        }
    }

    /**
     * Only NATIVE and WEB records get finish(), and BRIDGE records keep their activity. When no
     * activity is bound, or the weak reference was cleared, the record is removed from the stack
     * directly. A null record, as from popping an empty stack, is only logged.
     */
    private void finishActivityPage(PageRecord pageRecord) {
        Activity activity = pageRecord == null ? null : pageRecord.getActivity();
        if (activity != null) {
            switch (pageRecord.page.getScheme()) {
                case NATIVE:
                case WEB:
                    activity.finish();
                case BRIDGE:
                default:
                    break;
            }
        } else {
            Utils.logger.severe("Activity is null for record = " + pageRecord);
            if (pageRecord != null) {
                pageStack.remove(pageRecord);
            }
        }
    }

    /**
     * Pops every record above the resumed activity's record and walks them from top to bottom.
     * Example: with stack A, B, C and A resuming, fetchUntilTop returns [B, C] and removes both. C
     * is checked first, then B. Only B has A as its parent, so only B's result reaches B's
     * listener, and only if B holds a result bundle.
     */
    private void popActivityPageAndNotifyResult(Activity activity) {
        String pageId = activity.getIntent().getStringExtra("pageId@[com.galdarix.uhome.vdn.VirtualDomain]");
        List<PageRecord> topList = pageStack.fetchUntilTop(pageId, true);
        Utils.logger.info("topList.size() = " + topList.size());
        for (int i = topList.size() - 1; i >= 0; i--) {
            PageRecord pageRecord = topList.get(i);
            if (pageId.equals(pageRecord.page.getParentPageId()) && pageRecord.page.getResultBundle() != null) {
                pageRecord.page.notifyPageResult();
            }
            Utils.logger.info("Pop pageRecord = " + pageRecord);
        }
        // The stack is dumped only when something was popped.
        if (!topList.isEmpty()) {
            pageStack.dump();
        }
    }

    /**
     * 设置显示web页面的activity的类名
     * @param defaultWebViewActivityClassName
     */
    public void setClassNameOfDefaultWebViewActivity(String defaultWebViewActivityClassName) {
        this.defaultWebViewActivityClassName = defaultWebViewActivityClassName;
    }

    /**
     * An empty stack means this is the first activity seen. It gets a NATIVE page at the
     * NAVIGATION stage, with its own component as the Mac, and the record id is written into its
     * intent so later lifecycle calls find it.
     */
    private void setActivityForPageRecord(Activity activity) {
        if (pageStack.isEmpty()) {
            // 页面栈为空：将当前Activity作为首页入栈
            Page page = Page.generateFromRequestUrl("http://localhost/index.html")
                    .setScheme(PageScheme.NATIVE)
                    .setTargetStage(VdnStage.NAVIGATION);
            page.getMac()
                    .setPackageName(activity.getComponentName().getPackageName())
                    .setClassName(activity.getComponentName().getClassName());
            try {
                // The snapshot now starts with NAVIGATION, while the one stored at creation starts
                // with DNS, so the loop check cannot fire here.
                page.refreshHistory();
            } catch (PageLoopException ignore) {
                // ignore
            }
            PageRecord record = new PageRecord(page);
            activity.getIntent().putExtra("pageId@[com.galdarix.uhome.vdn.VirtualDomain]", record.pageId);
            record.setActivity(activity);
            pageStack.push(record);
            Utils.logger.info("Push the index Activity into stack : " + record);
            pageStack.dump();
        } else {
            // 根据pageId查找已入栈的页面记录
            PageRecord record = pageStack.get(activity.getIntent()
                    .getStringExtra("pageId@[com.galdarix.uhome.vdn.VirtualDomain]"));
            if (record != null) {
                record.setActivity(activity);
                Utils.logger.info("Push Activity into stack : " + record);
                pageStack.dump();
            } else {
                Utils.logger.severe("Page record is null for activity = " + activity);
            }
        }
    }

    /**
     * Only the activity reference is cleared; the record stays on the stack until a resume or
     * finish removes it.
     */
    private void clearActivityForPageRecord(Activity activity) {
        PageRecord record = pageStack.get(activity.getIntent()
                .getStringExtra("pageId@[com.galdarix.uhome.vdn.VirtualDomain]"));
        if (record != null) {
            record.setActivity(null);
            Utils.logger.info("Clear Activity for page record : " + record);
        } else {
            Utils.logger.info("Page record is null for Activity : " + activity);
        }
    }

    /**
     * The code checks the custom high half of the flag. When that bit is set, the top record is
     * popped and its activity finished; on an empty stack, pop returns null and finishActivityPage
     * only logs.
     */
    private void processPageFlag(Page page) {
        // bit32：启动前结束当前页面
        if (page.hasFlag(0x00000001_00000000L)) {
            Utils.logger.info("Find flag : FLAG_FINISH_CURRENT_PAGE");
            finishActivityPage(pageStack.pop());
            pageStack.dump();
        }
    }

    /**
     * Every parameter becomes an intent extra, including the pageId that gotoPage added, so the
     * started activity can be matched to its record.
     */
    private void gotoNativePage(Page page) {
        Page.Mac mac = page.getMac();
        Intent intent = new Intent()
                .setClassName(mac.getPackageName(), mac.getClassName())
                .putExtras(Utils.convertMapToBundle(page.getParameterMapSafely()))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.dumpIntent(intent);
        appContext.startActivity(intent);
    }

    /**
     * 显示web页面
     * @param page
     */
    private void gotoDefaultWebViewPage(Page page) {
        // The full request url becomes an extra for the web view activity, next to the other
        // parameters.
        page.obtainParameterMap().put("url@[com.galdarix.uhome.vdn.VirtualDomain]", page.getRequestUrl());
        // The low 32 bits of the page flag are ORed with NEW_TASK; a flag of 0x1_00000000 adds no
        // intent bits.
        Intent intent = new Intent()
                .setClassName(appContext.getPackageName(), defaultWebViewActivityClassName)
                .putExtras(Utils.convertMapToBundle(page.getParameterMapSafely()))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | page.getIntentFlag());
        Utils.dumpIntent(intent);
        appContext.startActivity(intent);
    }

    /**
     * Works both ways. If the intent lacks an id and a saved bundle exists, the saved id is copied
     * into the intent, which happens after recreation. Otherwise the intent id is written into the
     * bundle, which happens when state is saved.
     */
    private void refreshPageId(Activity activity, Bundle savedInstanceState) {
        Intent intent = activity.getIntent();
        String pageId = intent.getStringExtra("pageId@[com.galdarix.uhome.vdn.VirtualDomain]");
        if (pageId == null && savedInstanceState != null) {
            intent.putExtra("pageId@[com.galdarix.uhome.vdn.VirtualDomain]",
                    savedInstanceState.getString("pageId@[com.galdarix.uhome.vdn.VirtualDomain]"));
        } else if (savedInstanceState != null) {
            savedInstanceState.putString("pageId@[com.galdarix.uhome.vdn.VirtualDomain]", pageId);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Runs before setActivityForPageRecord so a recreated activity's intent carries its id
        // again.
        refreshPageId(activity, savedInstanceState);
        Utils.logger.info(" activity=" + activity
                + " savedInstanceState=" + savedInstanceState);
        Utils.dumpIntent(activity.getIntent());
        setActivityForPageRecord(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // nothing
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Each resume pops whatever records sit above this activity's record.
        popActivityPageAndNotifyResult(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // nothing
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // nothing
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Writes the intent's pageId into the outgoing bundle so onActivityCreated can restore it.
        refreshPageId(activity, outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        clearActivityForPageRecord(activity);
    }

    /**
     * Returns the launcher previously registered for the scheme; a null scheme is ignored and
     * returns null.
     */
    IVirtualDomainLauncher putLauncher(PageScheme scheme, IVirtualDomainLauncher launcher) {
        return scheme != null ? launcherMap.put(scheme, launcher) : null;
    }

}
