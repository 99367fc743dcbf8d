/*
 * Tests Dispatcher, built from a target and a kind number, as it forwards editor and UI callbacks.
 * These include selecting a view, committing edited block text, creating a popup sheet, relaying
 * clicks and results, invalidating views and opening a topic from a picker. PageEditor's version
 * counts committed edits, so the tests count commits by reading it.
 */
package transport;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import app.delegate.ForwardingAdapter;
import editor.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.MessagesStorage;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.Components.PopupSheet;
import org.telegram.ui.Components.Switch;
import org.telegram.ui.DialogPickerFragment;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PageEditor page = new PageEditor();
    private final List<Object> calls = new ArrayList<>();

    @Test
    public void setIndexSelectsTheView() {
        SelectionState state = new SelectionState(new View(context), new View(context));
        // Only the view at the given index should end up selected.
        new Dispatcher(state, 0).setIndex(1);
        assertEquals(1, state.index);
        assertFalse(state.views[0].isSelected());
        assertTrue(state.views[1].isSelected());
    }

    @Test
    public void detailsTitleIsCopiedAndCommittedOnlyWithHostAndBlock() {
        DetailsEditor details = new DetailsEditor();
        details.titleField.content = "Title";
        // Kind 2 commits only when both a host and a block are present. The first three calls each
        // lack one of them and leave version at 0.
        new Dispatcher(details, 2).finishAction();
        details.host = new DetailsHost(page);
        new Dispatcher(details, 2).finishAction();
        assertEquals(0, page.version);
        TL_iv.pageBlockDetails block = new TL_iv.pageBlockDetails();
        details.block = new EditableBlock(block);
        details.host = null;
        new Dispatcher(details, 2).finishAction();
        assertEquals(0, page.version);
        details.host = new DetailsHost(page);
        // The commit raises version to 1, marks the block edited, copies the text into it and
        // writes it as the TL block's title.
        new Dispatcher(details, 2).finishAction();
        assertEquals(1, page.version);
        assertTrue(details.block.edited);
        assertEquals("Title", details.block.content);
        assertEquals("Title", block.title.text);
    }

    @Test
    public void panelAndBlockEditorsFinish() {
        new Dispatcher(new EditorPanel(page), 7).finishAction();
        assertEquals(1, page.version);
        BlockEditor editor = new BlockEditor();
        editor.view = new BlockView(context);
        editor.host = new BlockHost(page);
        // Without a block the editor only invalidates its view, so version stays at 1 from the
        // panel.
        new Dispatcher(editor, 0).finishAction();
        assertTrue(shadowOf(editor.view).wasInvalidated());
        assertEquals(1, page.version);
        editor.block = new EditableBlock(new TL_iv.PageBlock());
        editor.textField.content = "text";
        // With a block set, the text is copied in and version rises to 2.
        new Dispatcher(editor, 0).finishAction();
        assertEquals(2, page.version);
        assertEquals("text", editor.block.content);
    }

    @Test
    public void callbacksReachTheirTargets() {
        EditorScreen screen = new EditorScreen();
        BlockTextField field = new BlockTextField();
        // Two dispatchers are nested: the sheet must still be bound to the original screen and
        // field.
        PopupSheet sheet = new Dispatcher(new ForwardingAdapter(screen, 0), 0).createSheet(field);
        assertSame(screen, sheet.screen);
        assertSame(field, sheet.field);
        new Dispatcher((editor.ConfirmAction) () -> calls.add("confirmed"), 0).onItemClick(null, 1);
        new Dispatcher((callbacks.ResultHandler) calls::add, 10).onSuccess("result");
        new Dispatcher((handlers.SuccessHandler) calls::add, 3).onSuccess("success");
        Switch toggle = new Switch(context);
        new Dispatcher(toggle, 0).onValueChanged(0, 1f, 0f, null);
        assertTrue(shadowOf(toggle).wasInvalidated());
        assertEquals(List.of("confirmed", "result", "success"), calls);
    }

    @Test
    public void blockViewRefreshesOnceTheFirstEditorIsSet() {
        PageEditor[] editors = new PageEditor[1];
        BlockView view = new BlockView(context);
        // The array is read on each run, so filling slot 0 later takes effect without building a
        // new dispatcher.
        Dispatcher dispatcher = new Dispatcher(editors, 0);
        dispatcher.run(null, view, 1, 0f, 0f);
        assertFalse(shadowOf(view).wasInvalidated());
        editors[0] = page;
        dispatcher.run(null, view, 1, 0f, 0f);
        assertTrue(shadowOf(view).wasInvalidated());
    }

    @Test
    public void openTopicRunsTheActionAndClosesThePicker() {
        DialogPickerFragment picker = new DialogPickerFragment(new Activity());
        Dispatcher dispatcher = new Dispatcher((DialogSelectedAction) calls::add, 0);
        // An empty list opens nothing, and neither does a list holding only a TopicKey with id 0;
        // the picker stays open.
        assertFalse(dispatcher.openTopic(picker, new ArrayList<>(), null, false, false, 0, 0, null));
        ArrayList<Object> dialogs = new ArrayList<>(List.of(new MessagesStorage.TopicKey(0)));
        assertFalse(dispatcher.openTopic(picker, dialogs, null, false, false, 0, 0, null));
        assertFalse(picker.finished);
        dialogs.add(0, new MessagesStorage.TopicKey(42));
        // With TopicKey(42) at the head of the list, the action gets 42 as a long and the picker
        // is finished.
        assertTrue(dispatcher.openTopic(picker, dialogs, null, false, false, 0, 0, null));
        assertEquals(List.of(42L), calls);
        assertTrue(picker.finished);
    }
}
