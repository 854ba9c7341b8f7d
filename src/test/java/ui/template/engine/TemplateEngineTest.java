/*
 * Registers Column, RecyclerLayout and Text components before each test, then builds view trees
 * from JSON templates whose ${...} bindings are filled from a data object. The tests check the
 * resulting ViewGroup tree by child index and what refresh() does to views already built. They
 * also test ParamResolver on its own, the layout params a TouchTargetGroup's handler derives from
 * attribute strings, and how RecyclerLayout takes a template's items. The group and Text
 * definitions are static so that TriggerTest can register the same components.
 */
package ui.template.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.core.engine.dynamic.util.DensityUtil;
import sdk.ui.dynamic.template.util.ParamResolver;
import sdk.ui.dynamic.template.widget.TouchTarget;
import sdk.ui.dynamic.template.widget.TouchTargetGroup;

@RunWith(RobolectricTestRunner.class)
public class TemplateEngineTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Column and RecyclerLayout both come from this method, so they differ only in the name a
     * template uses. Each is a vertical LinearLayout wrapped in a TouchTargetGroup.
     */
    static ComponentDefinition group(String name) {
        return new ComponentDefinition(name) {
            @Override
            public TouchTarget createView(Context context) {
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.VERTICAL);
                return new TouchTargetGroup<>(layout);
            }
        };
    }

    /**
     * Text can be set two ways: through setProperties, or through a "text" key passed to put,
     * which reaches the base class first.
     */
    static class Text extends TouchTarget<TextView> {
        Text(Context context) {
            super(new TextView(context));
        }

        @Override
        public void setProperties(String value) {
            view.setText(value);
        }

        @Override
        public void put(String key, String value) {
            super.put(key, value);
            if (key.equals("text")) {
                view.setText(value);
            }
        }
    }

    /**
     * Runs before every test, so each build sees these three definitions.
     */
    @Before
    public void register() {
        ComponentRegistry.registerAll(Arrays.asList(group("Column"), group("RecyclerLayout"),
            new ComponentDefinition("Text") {
                @Override
                public TouchTarget createView(Context context) {
                    return new Text(context);
                }
            }));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Follows child indices down from the given view; for example, at(root, 1, 0) is the first
     * child of root's second child. Every step casts to ViewGroup, so a path that goes through a
     * leaf throws ClassCastException.
     */
    static View at(View view, int... path) {
        for (int index : path) {
            view = ((ViewGroup) view).getChildAt(index);
        }
        return view;
    }

    static int count(View view) {
        return ((ViewGroup) view).getChildCount();
    }

    @Test
    public void buildsTheTreeWithDataAndRefreshesIt() throws Exception {
        // The root Column gets four children: a Text bound to ${user.name}, a nested Column whose
        // second Text shows only when ${user.vip} holds, a node named Missing with no registered
        // definition, and an empty RecyclerLayout. The root's items list feeds that
        // RecyclerLayout.
        JSONObject template = new JSONObject("{name:'Column',children:["
            + "{name:'Text',attributes:{text:'${user.name}',width:'match_parent'}},"
            + "{name:'Column',children:[{name:'Text',value:'inner'},{name:'Text',value:'vip',visible:'${user.vip}'}]},"
            + "{name:'Missing'},{name:'RecyclerLayout'}],"
            + "items:[{name:'Text',value:'a'},{name:'Text',value:'b'}]}");
        final List<String> heard = new ArrayList<>();
        TemplateEngine engine = new TemplateEngine(context);
        engine.setEngineCallback(new EngineCallbackRecorder(heard));

        View root = engine.buildWithData(template, new JSONObject("{user:{name:'Ann',vip:false}}"), null).getView();
        // There are three children, not four: the Missing node adds no view, which leaves Text,
        // Column and RecyclerLayout at indices 0 to 2.
        assertEquals(3, count(root));
        assertEquals("Ann", text(at(root, 0)));
        // With vip false the bound Text is left out, so the nested Column holds only "inner".
        assertEquals(1, count(at(root, 1)));
        assertEquals("inner", text(at(root, 1, 0)));
        assertEquals("b", text(at(root, 2, 1)));

        // refresh updates the views already built, so the same root now shows Bob. Its callback
        // entry follows the start and finish that came from the build.
        engine.refresh(new JSONObject("{user:{name:'Bob'}}"));
        assertEquals("Bob", text(at(root, 0)));
        // The width attribute lands in params of the parent's type, LinearLayout.LayoutParams.
        assertTrue(at(root, 0).getLayoutParams() instanceof LinearLayout.LayoutParams);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, at(root, 0).getLayoutParams().width);
        assertEquals(Arrays.asList("start", "finish", "refresh"), heard);

        // Building again with vip true adds the second nested Text at (1, 1).
        root = engine.buildWithData(template, new JSONObject("{user:{name:'Cy',vip:true}}"), null).getView();
        assertEquals("Cy", text(at(root, 0)));
        assertEquals("vip", text(at(root, 1, 1)));
    }

    @Test
    public void resolvesPlainTextBindingsAndBadExpressions() throws Exception {
        JSONObject data = new JSONObject("{user:{name:'Ann',age:20}}");
        // A string without ${...} comes back unchanged, and so does an expression that cannot be
        // parsed, as the last line shows.
        assertEquals("user.name", ParamResolver.resolve("user.name", data));
        assertEquals("Ann", ParamResolver.resolve("${user.name}", data));
        // Expressions inside ${...} are evaluated, so 20 >= 18 yields "true".
        assertEquals("true", ParamResolver.resolve("${user.age >= 18}", data));
        assertEquals("${user.age >=}", ParamResolver.resolve("${user.age >=}", data));
    }

    @Test
    public void groupHandlerBuildsLayoutParams() {
        TouchTargetGroup.GroupHandler handler = new TouchTargetGroup<>(new LinearLayout(context)).getHandler();
        handler.handle(context, "width", "match_parent");
        handler.handle(context, "height", "20");
        // margin sets all four sides to 4 dp and the later marginLeft overrides only the left, so
        // the order of these calls matters; the bottom keeps 4.
        handler.handle(context, "margin", "4");
        handler.handle(context, "marginLeft", "2");
        handler.handle(context, "text", "x");
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) handler.getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        // Numeric sizes are read as dp and turned into pixels with DensityUtil.dp2px.
        assertEquals((int) DensityUtil.dp2px(context, 20), params.height);
        assertEquals((int) DensityUtil.dp2px(context, 2), params.leftMargin);
        assertEquals((int) DensityUtil.dp2px(context, 4), params.bottomMargin);
    }

    @Test
    public void recyclerLayoutTakesTheItemsOnlyWithoutChildrenOfItsOwn() throws Exception {
        DataSource source = new DataSource();
        // The ${n} in the items resolves to "x" from these props, the only place where n is
        // defined.
        source.setProps(new JSONObject("{n:'x'}"));
        TemplateEngine engine = new TemplateEngine(context);
        engine.setDataSource("flow", source);
        View root = engine.buildView(new JSONObject("{name:'Column',children:["
            + "{name:'RecyclerLayout',children:[{name:'Text',value:'own'}]},{name:'RecyclerLayout'}],"
            + "items:[{name:'Text',value:'${n}'},{name:'Text',value:'y'}]}")).getView();
        // A RecyclerLayout with its own children keeps them and ignores the items, while the empty
        // one takes both items.
        assertEquals(1, count(at(root, 0)));
        assertEquals("own", text(at(root, 0, 0)));
        assertEquals(2, count(at(root, 1)));
        assertEquals("x", text(at(root, 1, 0)));
    }

    /**
     * Records only start, finish and refresh; the other callbacks do nothing.
     */
    static class EngineCallbackRecorder implements EngineCallback {
        private final List<String> heard;

        EngineCallbackRecorder(List<String> heard) {
            this.heard = heard;
        }

        public void onStart() { heard.add("start"); }
        public void onNodeAdded(EngineEvent event) { }
        public void onEnabledChanged(boolean enabled) { }
        public void onPause() { }
        public void onFinish() { heard.add("finish"); }
        public void onResume() { }
        public void onRefresh() { heard.add("refresh"); }
        public void onComplete() { }
        public void onReset() { }
        public void onError() { }
        public void onCancel() { }
        public void onRelease() { }
    }
}
