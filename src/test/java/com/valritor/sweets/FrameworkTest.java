/*
 * Plain JUnit tests of the scene framework. They record events from anonymous subclasses into log
 * and check the order. setUp resets the static tween table and director state before every test,
 * because both outlive a single test.
 */
package com.valritor.sweets;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

/** The scene framework: node layout, actions, tweening, modal input, the director. */
public class FrameworkTest {
	/**
	 * JUnit creates a new instance for each test, so every test starts with an empty log.
	 */
	final List<String> log = new ArrayList<>();

	@Before
	public void setUp() {
		// Gives each test an empty tween table with g_initialized cleared.
		bb_tweening.g_initialized = false;
		bb_tweening.g_TweenFunc = new c_Tweener[31];
		bb_tweening.g_Bounce = 1.70158f;
		bb_director.g_activity = null;
		bb_director.g_activeScene = null;
	}

	@Test
	public void layoutFollowsAnchorResizeAndParentTransform() {
		c_Node2d parent = new c_Node2d().m_Node2d_new();
		parent.p_setSize(200, 100, true, true);
		parent.p_setPosition(150, 100);
		c_Node2d child = new c_Node2d().m_Node2d_new();
		child.p_setSize(10, 10, true, true);
		child.p_setAnchorPoint(0, 0);
		child.p_setPosition(20, 30);
		parent.p_addChild(child);
		// anchor 0.5: the parent's top-left is at (50, 50); the child is placed from there
		assertEquals(50, parent.p_left(), 1e-4);
		// The bottom is 100 + 100/2 = 150 and the left is 150 - 200/2 = 50.
		assertEquals(150, parent.p_bottom(), 1e-4);
		c_Point p = child.p_toScene(0, 0);
		assertEquals(70, p.m_x, 1e-4);
		assertEquals(80, p.m_y, 1e-4);
		// The child spans 70..80 by 80..90 in the scene, so x 65 is outside it.
		assertTrue(child.p_containsPoint(75, 85));
		assertFalse(child.p_containsPoint(65, 85));

		// resizing the parent scales the child's size and position
		parent.p_resizeBy2(2, true, true);
		assertEquals(400, parent.p_width(), 1e-4);
		assertEquals(20, child.p_width(), 1e-4);
		assertEquals(40, child.p_x(), 1e-4);
		assertEquals(60, child.p_y(), 1e-4);
		parent.p_resizeBy2(0.5f, true, true);

		// under a 90 degree turn of the parent the child lies elsewhere on screen
		parent.p_setAngle(90);
		// Child point (5,5) is (25,35) from the parent's top-left, which is (-75,-15) from its
		// centre at (150,100); the turn maps that to (-15,75), giving (135,175).
		p = child.p_toScene(5, 5);
		assertEquals(135, p.m_x, 1e-3);
		assertEquals(175, p.m_y, 1e-3);
		assertTrue(child.p_containsPoint(135, 175));
		assertFalse(child.p_containsPoint(75, 85));
		c_Point back = child.p_toLocal(p.m_x, p.m_y);
		assertEquals(5, back.m_x, 1e-3);
		assertEquals(5, back.m_y, 1e-3);
	}

	@Test
	public void actionChainRunsToItsEndAndCallsBack() {
		c_Node2d node = new c_Node2d().m_Node2d_new();
		node.p_setSize(10, 20, true, true);
		c_IActionCallback cb = new c_IActionCallback() {
			public void p_onActionComplete(c_Action action, c_Node2d n) {
				log.add(action.getClass().getSimpleName() + " " + n.p_width() + " " + n.p_alpha());
			}
		};
		c_TimerAction timer = new c_TimerAction().m_TimerAction_new(100, 1, cb, false);
		c_ScaleAction scale = new c_ScaleAction().m_ScaleAction_new(2.0f, 100, cb, 0);
		c_FadeAction fade = new c_FadeAction().m_FadeAction_new(0.0f, 0.1f, cb);
		timer.p_setNextAction(scale, node);
		scale.p_setNextAction(fade, node);
		node.p_addAction(timer);
		// Twenty 30 ms updates cover 600 ms, enough for three 100 ms stages; the fade's 0.1 is in
		// seconds.
		for (int i = 0; i < 20; i++) {
			node.p_update(30);
		}
		assertEquals(3, log.size());
		// Each callback runs as its stage ends: the timer sees width 10 before scaling starts, the
		// scale sees 20 and the fade sees alpha 0.
		assertEquals("c_TimerAction 10.0 1.0", log.get(0));
		assertEquals("c_ScaleAction 20.0 1.0", log.get(1));
		assertEquals("c_FadeAction 20.0 0.0", log.get(2));
		assertEquals(40, node.p_height(), 1e-4);
		assertEquals(0, node.m_actions.p_Size());
	}

	@Test
	public void tweensStartAndEndOnTheirValues() {
		for (int type : new int[] {0, 3, 13, 14, 22, 23, 25, 26}) {
			assertEquals("type " + type, 10, bb_tweening.g_Tweening(type, 0, 10, 30, 500), 1e-3);
			assertEquals("type " + type, 40, bb_tweening.g_Tweening(type, 500, 10, 30, 500), 1e-3);
		}
		// Type 0 is linear here: 10 + 30 * 250/500 = 25.
		assertEquals(25, bb_tweening.g_Tweening(0, 250, 10, 30, 500), 1e-3);
		// ease-out back goes past the end before settling
		assertTrue(bb_tweening.g_Tweening(23, 350, 10, 30, 500) > 40);
	}

	@Test
	public void modalInputGoesToTheHighestPriorityReceiver() {
		c_Scene scene = new c_Scene().m_Scene_new();
		scene.p_addAsModalInputReceiver(receiver("low"), 1);
		c_IUserInputReceiver top = receiver("top");
		scene.p_addAsModalInputReceiver(top, 10);
		scene.p_addAsModalInputReceiver(receiver("middle"), 5);
		// Each call reaches only one receiver here, the highest priority one left: 10 first, then
		// 5 once top is removed, and never 1.
		assertTrue(scene.p_receiveInput());
		scene.p_removeAsModalInputReceiver(top);
		assertTrue(scene.p_receiveInput());
		assertEquals(java.util.Arrays.asList("top", "middle"), log);
	}

	@Test
	public void replaceScenePausesDestroysCreatesResumes() {
		bb_director.g_activity = new c_MainActivity() {
			public void p_pause(boolean stopMusic) { log.add("pause"); }
			public void p_resume(boolean startMusic) { log.add("resume"); }
		};
		bb_director.g_activeScene = scene("old");
		c_Scene next = scene("new");
		// Both flags are true, so the stub activity logs pause before the old scene is destroyed
		// and resume after the new one is created.
		bb_director.g_replaceScene(next, true, true);
		assertEquals(java.util.Arrays.asList("pause", "destroy old", "create new", "resume"), log);
		assertSame(next, bb_director.g_activeScene);
	}

	c_IUserInputReceiver receiver(final String name) {
		return new c_IUserInputReceiver() {
			public boolean p_receiveInput() { log.add(name); return true; }
		};
	}

	/**
	 * Builds a scene whose create and destroy hooks only log, set up through m_Scene_new.
	 */
	c_Scene scene(final String name) {
		return new c_Scene() {
			public void p_onCreate() { log.add("create " + name); }
			public void p_onDestroy() { log.add("destroy " + name); }
		}.m_Scene_new();
	}
}
