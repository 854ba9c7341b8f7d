/*
 * Exercises touch detectors, timed triggers and ActionHandler objects against a small tree built
 * in build(). The tree is a Column holding a Text with id logo and a nested Column holding a Text
 * with id button, made with the data {t:200, item:{id:7}}. Every dispatched ActionConfig and every
 * handler listener call lands in heard, so each test checks that list's contents and order.
 * Touches are synthetic MotionEvents, and timed work runs only when idle() advances the main
 * looper, so delays can be traced to the millisecond.
 */
package ui.template.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.animation.trigger.DelayedTrigger;
import app.animation.trigger.RepeatingTrigger;
import app.animation.trigger.SlideDetector;
import app.animation.trigger.TapDetector;
import sdk.core.engine.dynamic.trigger.ActionRegistry;
import sdk.core.engine.dynamic.trigger.handler.ActionHandler;
import sdk.core.engine.dynamic.trigger.handler.ClickHandler;
import sdk.core.engine.dynamic.trigger.handler.SwipeHandler;
import sdk.core.engine.dynamic.trigger.handler.TimerHandler;
import sdk.ui.dynamic.template.widget.TouchTarget;
import trigger.Action;

@RunWith(RobolectricTestRunner.class)
public class TriggerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> heard = new ArrayList<>();
    /**
     * dispatch records the config object itself; dispatchNamed records nothing.
     */
    private final ActionListener listener = new ActionListener() {
        public void dispatch(ActionConfig event, SingleEventListener eventListener, EventPayload payload) {
            heard.add(event);
        }

        public void dispatchNamed(TouchTarget widget, String name, trigger.ActionConfig.ConfigItem item) { }
    };
    private TouchTarget<View> root;

    @Before
    public void build() throws Exception {
        ComponentRegistry.registerAll(Arrays.asList(TemplateEngineTest.group("Column"), new ComponentDefinition("Text") {
            @Override
            public TouchTarget createView(Context context) {
                return new TemplateEngineTest.Text(context);
            }
        }));
        // Only click, swipe and timer are registered, so any other config name has no action
        // behind it, as the hover case checks.
        ActionRegistry.registerAll(Arrays.asList(new Action("click") {
            public ActionHandler createHandler(Context context) { return new ClickHandler(context); }
        }, new Action("swipe") {
            public ActionHandler createHandler(Context context) { return new SwipeHandler(context); }
        }, new Action("timer") {
            public ActionHandler createHandler(Context context) { return new TimerHandler(context); }
        }));
        TemplateEngine engine = new TemplateEngine(context);
        engine.setBridge(listener);
        JSONObject data = new JSONObject("{t:200,item:{id:7}}");
        root = engine.buildWithData(new JSONObject("{name:'Column',children:[{name:'Text',attributes:{id:'logo'}},"
            + "{name:'Column',children:[{name:'Text',attributes:{id:'button'}}]}]}"), data, null);
        engine.refresh(data);
    }

    static ActionConfig config(String event) throws Exception {
        ActionConfig config = new ActionConfig();
        config.setEvent(new JSONObject(event));
        return config;
    }

    static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Touches down at the origin and lets go at (x, y), after a move there when moved. */
    private boolean tap(TapDetector detector, float x, float y, boolean moved) {
        // The optional move goes to (30, 0), well past the tap limit, before the finger comes back
        // for the up event.
        detector.onTouch(listener, root, touch(MotionEvent.ACTION_DOWN, 0, 0));
        if (moved) {
            detector.onTouch(listener, root, touch(MotionEvent.ACTION_MOVE, 30, 0));
        }
        return detector.onTouch(listener, root, touch(MotionEvent.ACTION_UP, x, y));
    }

    private boolean slide(SlideDetector detector, float x, float y) {
        // Starts at (100, 100) so the offsets can be negative. The return value is the detector's
        // answer to the up event.
        detector.onTouch(listener, root, touch(MotionEvent.ACTION_DOWN, 100, 100));
        return detector.onTouch(listener, root, touch(MotionEvent.ACTION_UP, 100 + x, 100 + y));
    }

    @Test
    public void touchesDispatchTheirConfigAndTheTargetRunsTheNextEvent() throws Exception {
        ActionConfig tap = config("{}"), slide = config("{slideThreshold:30,slideDirection:'up'}");
        // A tap at (5, 5) dispatches its config, which becomes the first entry.
        tap(new TapDetector(context, tap), 5, 5, false);
        // This detector dispatches the extra tap config when the finger moves too little. The 40
        // px upward slide dispatches slide, while the (2, 3) one dispatches tap.
        SlideDetector detector = new SlideDetector(context, slide, tap, true);
        slide(detector, 0, -40);
        slide(detector, 2, 3);
        assertEquals(Arrays.asList(tap, slide, tap), heard);

        // With tap's next set to slide, the two onEvent calls together add just one entry, slide.
        tap.setNext(slide);
        root.findById("button").onEvent(tap);
        root.findById("button").onEvent(slide);
        assertEquals(Arrays.asList(tap, slide, tap, slide), heard);
    }

    @Test
    public void aTapStaysWithin15OfTheDownPoint() throws Exception {
        TapDetector detector = new TapDetector(context, config("{}"));
        // (14, -14) still counts although its straight-line distance is about 19.8, so the limit
        // is not on that distance. Yet 15 along one axis already fails.
        assertTrue(tap(detector, 14, -14, false));
        assertEquals(1, heard.size());
        tap(detector, 15, 0, false);
        // Moving to (30, 0) spoils the tap even though the finger lifts where it went down.
        assertFalse(tap(detector, 0, 0, true));
        assertEquals(1, heard.size());
    }

    @Test
    public void aSlideMustGoItsDirectionForItsThreshold() throws Exception {
        SlideDetector left = new SlideDetector(context, config("{slideThreshold:30,slideDirection:'left'}"), false);
        // With a threshold of 30 to the left, -40 passes, +40 goes the wrong way and -20 is too
        // short.
        assertTrue(slide(left, -40, 0));
        assertFalse(slide(left, 40, 0));
        assertFalse(slide(left, -20, 0));
        // Without a direction, (30, -40) passes a threshold of 50 by being exactly 50 long. With
        // no threshold at all, a 3 px move is enough.
        assertTrue(slide(new SlideDetector(context, config("{slideThreshold:50}"), false), 30, -40));
        assertTrue(slide(new SlideDetector(context, config("{}"), false), 3, 0));
        // A cancel ends the gesture without dispatching anything.
        assertFalse(left.onTouch(listener, root, touch(MotionEvent.ACTION_CANCEL, 0, 0)));
        assertEquals(3, heard.size());

        // The threshold is in dp: at density 2 a 40 px slide is 20 dp.
        RuntimeEnvironment.setQualifiers("xhdpi");
        // The same detector, built before the change, now needs 60 px, which is 30 dp, to reach
        // its threshold.
        assertFalse(slide(left, -40, 0));
        assertTrue(slide(left, -60, 0));
    }

    @Test
    public void timedTriggersFireOnTheMainLooper() throws Exception {
        TouchTarget button = root.findById("button");
        TouchTarget logo = root.findById("logo");
        // Its delay ${t} resolves to 200 from the button's data, and it fades logo from alpha 1 to
        // 0 over 50 ms. No listener is set, so it adds nothing to heard.
        DelayedTrigger animation = new DelayedTrigger(context, config("{delay:'${t}',type:'onAnimation',nodeId:'logo',"
            + "animatorSet:{animators:[{type:'alpha',valueFrom:1,valueTo:0,duration:50}]}}"), button);
        animation.start();
        ActionConfig delayed = config("{delay:'100'}"), repeating = config("{interval:'100',repeat:true}");
        DelayedTrigger trigger = new DelayedTrigger(context, delayed, button);
        trigger.setListener(listener);
        trigger.start();
        RepeatingTrigger repeat = new RepeatingTrigger(context, repeating, button);
        repeat.setListener(listener);
        repeat.start();
        // At 150 ms the 100 ms delay has fired once and the 100 ms repeat has fired once, while
        // the fade has not begun.
        idle(150);
        assertEquals(Arrays.asList(delayed, repeating), heard);
        assertEquals(1f, logo.getView().getAlpha(), 0);
        // By 350 ms the fade that began at 200 ms is done, and the repeat has fired again at 200
        // and 300 ms.
        idle(200);
        assertEquals(0f, logo.getView().getAlpha(), 0);
        assertEquals(Arrays.asList(delayed, repeating, repeating, repeating), heard);
        repeat.stop();
        idle(300);
        assertEquals(4, heard.size());
    }

    private ActionHandler handler(String events) throws Exception {
        // Handlers built here read their bindings from {item:{id:7}}.
        ActionHandler handler = ActionHandler.HandlerFactory.create(context, root, new JSONObject(events), new JSONObject("{item:{id:7}}"));
        // Each listener call becomes one string: the handler's name, then target:name{params} for
        // each action, for example "click open:detail{id=7} null:close{}".
        handler.setListener((target, name, actions) -> {
            StringBuilder text = new StringBuilder(name);
            for (trigger.ActionConfig.ConfigItem item : actions) {
                text.append(' ').append(item.getTarget()).append(':').append(item.getName()).append(item.getParams());
            }
            heard.add(text.toString());
        });
        return handler;
    }

    private boolean swipe(ActionHandler handler, float x, float y) {
        handler.onEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        return handler.onEvent(touch(MotionEvent.ACTION_UP, 100 + x, 100 + y));
    }

    @Test
    public void handlersCallTheListenerWithTheirNameAndActions() throws Exception {
        assertTrue(swipe(handler("{config:'click',actions:['open://detail?id=${item.id}','close']}"), 10, 5));
        assertTrue(swipe(handler("{config:'swipe?direction=left&distance=30',actions:['next']}"), -40, 0));
        // onEvent() with no touch starts the timer; with loop=1 it reports once within 300 ms.
        handler("{config:'timer?duration=100&loop=1',actions:['tick']}").onEvent();
        idle(300);
        assertEquals(Arrays.asList("click open:detail{id=7} null:close{}", "swipe null:next{}", "timer null:tick{}"), heard);
        // hover has no registered action, so the factory returns null.
        assertNull(ActionHandler.HandlerFactory.create(context, root, new JSONObject("{config:'hover'}"), null));
    }

    @Test
    public void aClickStaysWithin15AndASwipeGoesItsDirection() throws Exception {
        ActionHandler click = handler("{config:'click'}");
        assertTrue(swipe(click, 14, 0));
        click.onEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
        click.onEvent(touch(MotionEvent.ACTION_MOVE, 15, 0));
        assertFalse(click.onEvent(touch(MotionEvent.ACTION_UP, 0, 0)));
        ActionHandler up = handler("{config:'swipe?direction=up&distance=30'}");
        assertTrue(swipe(up, 0, -40));
        assertFalse(swipe(up, 0, 40));
        // distance is the straight-line length: (30, 40) is exactly 50.
        assertTrue(swipe(handler("{config:'swipe?distance=50'}"), 30, 40));
        assertTrue(swipe(handler("{config:'swipe'}"), 0, 1));
        // Only the four gestures that returned true reached the listener.
        assertEquals(4, heard.size());
    }

    @Test
    public void timersRepeatOnlyWhenAskedTo() throws Exception {
        // With loop=0 the 100 ms timer keeps firing, at 100, 200 and 300 ms within the 350 ms
        // idle, which gives three calls.
        handler("{config:'timer?duration=100&loop=0'}").onEvent();
        idle(350);
        assertEquals(3, heard.size());
    }
}
