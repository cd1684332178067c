/*
 * Lays out one round tile per letter of a word on a circle and turns a touch drag across the tiles
 * into a typed word. p_initWith3 builds or reuses the tiles and measures the gaps that
 * p_receiveInput later uses as hit slack. Input then moves through press, hold and release phases:
 * it marks tiles in usedTiles, chains pooled rays from tile to tile and reports the text to the
 * puzzle scene. p_shuffle swaps letters and sets isLocked, which blocks input until its timer
 * calls p_onActionComplete. The constructor taking a scene and p_initWith3 must run before input
 * arrives, because hit tests read the tile list and the gaps.
 */
package com.valritor.sweets;

class c_Keyboard extends c_Node2d implements c_IUserInputReceiver, c_IActionCallback
{
    public final c_Keyboard m_Keyboard_new(float diameter, c_IPuzzleScene _puzzleScene)
    {
        super.m_Node2d_new();
        puzzleScene = _puzzleScene;
        
        p_setSize(diameter, diameter, true, true);
        // The offset is 70% of a tile's diameter, which is a quarter of the height; a 400 high
        // keyboard gives 100 * 0.7 = 70.
        rayOffset = (p_height() * 0.25f) * 0.7f;
        
        //tutorial layer - on top of everything
        if (!bb_director.g_sharedPreferences.p_GetItem5("tut_word_done", false))
        {
            tutorial = new c_TutorialLayer().m_TutorialLayer_new(p_width(), p_height());
            tutorial.p_setAnchorPoint(0.0f, 0.0f);
            this.p_addChild2(tutorial, 1);
        }
        
        return this;
    }

    /**
     * Sets no size, no puzzle scene and no tutorial.
     */
    public final c_Keyboard m_Keyboard_new2()
    {
        super.m_Node2d_new();
        return this;
    }
    
    public final void p_initWith3(String word)
    {
        //how many letters to show ?
        c_StringArrayList letters = new c_StringArrayList().m_StringArrayList_new();
        // Splits the word into one-character strings. The layout loop below removes them at
        // random, so the tiles get the word's letters in a random order and each letter is used
        // once.
        for (int i = 0; i < word.length(); ++i)
        {
            letters.p_AddString(bb_std_lang.slice(word, i, i + 1));
        }
        
        //how much to step between them ?
        float angleStep = 360.0f / word.length();
        float startAngle = 0.0f;

        //need to adjust start angle ?
        if (word.length() % 2 == 0)
        {
            startAngle = angleStep * 0.5f;
        }
        
        //radius
        float radius = p_height() * 0.375f;

        //re-layout
        c_KeyboardTile current = null;
        c_KeyboardTile previous = null;
        c_ArrayList9 placed = new c_ArrayList9().m_ArrayList_new();
        for (int i = 0; i < word.length(); ++i)
        {
            //keyboard tile
            current = null;
            // Existing tiles are reused in order. New ones are scaled so their height is a quarter
            // of the keyboard's, then added both to the display and to tiles.
            if (i < tiles.p_Size())
            {
                current = tiles.p_Get2(i);
            }
            else
            {
                current = new c_KeyboardTile().m_KeyboardTile_new();
                current.p_resizeBy2((p_height() * 0.25f) / current.p_height(), true, true);
                this.p_addChild(current);
                tiles.p_Add8(current);
            }
            //random letter
            int index = (int)bb_random.g_Rnd3(letters.p_Size());
            current.p_letter(letters.p_RemoveAt(index).p_ToString());
            
            //position ?
            current.p_setPosition(p_width() * 0.5f + (float)Math.cos(startAngle * bb_std_lang.D2R) * radius, p_height() * 0.5f - (float)Math.sin(startAngle * bb_std_lang.D2R) * radius);
            
            //neigbhbours distance
            if (placed.p_Size() == 1)
            {
                previous = placed.p_Get2(0);
                neighboursGap = bb_utilities.g_distanceBetween(current.p_x(), current.p_y(), previous.p_x(), previous.p_y()) - current.p_width();
            }
            else if (placed.p_Size() == 2)
            {
                float half = bb_utilities.g_distanceBetween(current.p_x(), current.p_y(), placed.p_Get2(0).p_x(), placed.p_Get2(0).p_y()) * 0.5f;
                float second = bb_utilities.g_distanceBetween(current.p_x(), current.p_y(), placed.p_Get2(1).p_x(), placed.p_Get2(1).p_y());
                flybyGap = (float)Math.sqrt((second * second) - (half * half)) - current.p_width();
                if (flybyGap < 0)
                {
                    flybyGap = 0.0f;
                }
            }
            
            //record
            placed.p_Add8(current);

            //increment
            startAngle += angleStep;
        }
        
        //remove any unnecessary tiles
        while (tiles.p_Size() > word.length())
        {
            c_KeyboardTile removed = tiles.p_RemoveLast();
            this.p_removeChild(removed);
        }
        
        //clean used tiles
        usedTiles.p_Clear();
    }

    /**
     * Greedy match: each letter of the word takes the first not-yet-marked tile showing that
     * letter. A repeated letter therefore points at two different tiles, and a letter with no tile
     * is skipped. The points are tile positions in this node's space, so p_initWith3 must already
     * have run.
     */
    public final void p_showTutorial(String word)
    {
        if (tutorial == null)
        {
            return;
        }
        //create a point list which contains any tiles required to fulfill this word
        c_ArrayList15 toMark = new c_ArrayList15().m_ArrayList_new();
        c_ArrayList9 marked = new c_ArrayList9().m_ArrayList_new();
        for (int i = 0; i < word.length(); ++i)
        {
            for (int j = 0; j < tiles.p_Size(); ++j)
            {
                c_KeyboardTile kt = tiles.p_Get2(j);
                if (!marked.p_Contains9(kt) && kt.letter().compareTo(bb_std_lang.slice(word,  i, i + 1)) == 0)
                {
                    //match
                    marked.p_Add8(kt);
                    toMark.p_Add12(new c_Point().m_Point_new2(kt.p_x(), kt.p_y()));
                    break;
                }
            }
        }
        
        //tutorial : show simple drag action through the letters of the word
        tutorial.p_doDrag(toMark, true, true);
    }

    /**
     * Used tiles show background 1 and free ones show 0. usedTiles keeps the selection order
     * without duplicates, and getText spells the word in that order.
     */
    public final void markTileAsUsed(c_KeyboardTile t, boolean used)
    {
        if (used)
        {
            t.setBg(1);
            if (!usedTiles.p_Contains9(t))
            {
                usedTiles.p_Add8(t);
            }
        }
        else
        {
            t.setBg(0);
            usedTiles.p_Remove4(t);
        }
    }

    /**
     * Rays stay in the pool for reuse and are only reset.
     */
    public final void resetRays()
    {
        //reset all rays
        for (int i = 0; i < rays.p_Size(); ++i)
        {
            c_Ray r = rays.p_Get2(i);
            r.reset();
        }

        //reset all tiles
        while (usedTiles.p_Size() > 0)
        {
            // Unmarking the last tile removes it from usedTiles, so each pass shrinks the list and
            // the loop ends once it is empty.
            c_KeyboardTile kt = usedTiles.p_GetLast();
            markTileAsUsed(kt, false);
        }
        
        //current ray null
        currentRay = null;
    }

    /**
     * Takes screen coordinates. A tile is hit when the point lies within its radius (an eighth of
     * the keyboard height) plus the given slack. Used tiles are skipped, so a drag cannot pick the
     * same tile twice, and the first hit in tiles order wins.
     */
    public final c_KeyboardTile getUnusedTileAt(float sx, float sy, float radius)
    {
        //Convert to LOCAL space
        c_Point local = p_toLocal(sx, sy);
        
        //check each unused tile bounding circle
        for (int i = 0; i < tiles.p_Size(); ++i)
        {
            //get tile
            c_KeyboardTile t = tiles.p_Get2(i);

            //already used ?
            if (usedTiles.p_Contains9(t))
            {
                continue;
            }

            //point inside circle ?
            if (bb_utilities.g_distanceBetween(t.p_x(), t.p_y(), local.m_x, local.m_y) < ((p_height() * 0.25f) * 0.5f) + radius)
            {
                //WE HAVE A TILE HIT
                return t;
            }
        }

        //no tile!
        return null;
    }

    c_IPuzzleScene puzzleScene = null;
    float rayOffset = 0.0f; //how much to offset beginning of each ray
    c_TutorialLayer tutorial = null; //tutorial layer
    /**
     * Tiles in layout order around the circle; the tile at index i sits at the i-th angle.
     */
    c_ArrayList9 tiles = new c_ArrayList9().m_ArrayList_new();
    float neighboursGap = 0.0f; //distance between tiles
    float flybyGap = 0.0f; //distance from a "neighbour thru" tile
    /**
     * Selected tiles in the order they were picked; always a subset of tiles.
     */
    c_ArrayList9 usedTiles = new c_ArrayList9().m_ArrayList_new();
    boolean isLocked = false; //is scrambling tiles
    c_Ray currentRay = null; //current ray we're working with
    /**
     * Reused from index 0 after each reset and grown one ray at a time by getNextRay.
     */
    c_ArrayList19 rays = new c_ArrayList19().m_ArrayList_new(); //all rays

    /**
     * With no current ray, returns the first pooled ray, creating it if the pool is empty.
     * Otherwise returns the ray after the current one, appending a new ray when the current one is
     * last. After a reset, a drag through three tiles uses rays 0, 1 and 2, with the last one
     * following the finger.
     */
    public final c_Ray getNextRay()
    {
        //current ?
        if (currentRay == null)
        {
            if (rays.p_Size() == 0)
            {
                c_Ray r = new c_Ray().m_Ray_new(this, p_height() * 0.05f, p_height() * 0.07f);
                rays.p_Add14(r);
                
                return r;
            }
            else
            {
                //use first
                return rays.p_Get2(0);
            }
        }
        
        //increment
        int index = rays.p_IndexOf4(currentRay);
        if (index == rays.p_Size() - 1)
        {
            //none beyond, add one more
            c_Ray nr = new c_Ray().m_Ray_new(this, p_height() * 0.05f, p_height() * 0.07f);
            rays.p_Add14(nr);
            
            return nr;
        }
        else
        {
            //ok to use
            return rays.p_Get2(index + 1);
        }
    }
    
    /**
     * Concatenates the letters in selection order; the result is empty when nothing is selected.
     */
    public final String getText()
    {
        String buff = "";
        for (int i = 0; i < usedTiles.p_Size(); ++i)
        {
            buff = buff + usedTiles.p_Get2(i).letter();
        }
        
        return buff;
    }

    /**
     * Returns true when the touch is consumed. The phases are checked in order: press (TouchHit),
     * hold (TouchDown), then release, which is any call made with the finger up. While locked, an
     * active drag is dropped without submitting a word.
     */
    @Override
    public final boolean p_receiveInput()
    {   
        //on lock (shuffle) tiles ? skip all
        if (isLocked)
        {
            if (currentRay != null)
            {
                resetRays();
            }
            return false;
        }

        //touch-down event ?
        if (bb_input.g_TouchHit(0) != 0)
        {
            //inside the keyboard ?
            if (! p_containsPoint(bb_input.g_TouchX(0), bb_input.g_TouchY(0)))
            {
                return false;
            }
            
            //tile ?
            c_KeyboardTile tile = getUnusedTileAt(bb_input.g_TouchX(0), bb_input.g_TouchY(0), neighboursGap * 0.4f);
            if (tile != null)
            {
                //hide tutorial
                if (tutorial != null)
                {
                    tutorial.p_hideHand();
                }
                
                //use new ray
                currentRay = getNextRay();
                currentRay.setStartPoint(tile.p_x(), tile.p_y(), rayOffset);

                //now used
                markTileAsUsed(tile, true);
                
                //word
                puzzleScene.p_onWordEntryUpdate(getText(), false);
                
                //sound
                bb_director.g_soundManager.p_playSound(GameGlobals.g_SOUND_FOR_KEYBOARD_TILE, -1, bb_director.g_soundManager.p_getRateForNote(usedTiles.p_Size() - 1));
            }
            return true;
        }
        
        //hold event (only if we have started a ray)
        if (bb_input.g_TouchDown(0) != 0)
        {
            //existing ray ?
            if (currentRay != null)
            {
                //finger in keyboard and not selected all the tiles ?
                if (p_containsPoint(bb_input.g_TouchX(0), bb_input.g_TouchY(0)) && usedTiles.p_Size() < tiles.p_Size())
                {
                    // While dragging, the slack is flybyGap rather than the press slack.
                    c_KeyboardTile tile = getUnusedTileAt(bb_input.g_TouchX(0), bb_input.g_TouchY(0), flybyGap);
                    if (tile != null)
                    {
                        //set end point at previous ray
                        currentRay.setEndPoint(tile.p_x(), tile.p_y(), rayOffset);

                        //now used
                        markTileAsUsed(tile, true);
                        
                        //word
                        puzzleScene.p_onWordEntryUpdate(getText(), false);

                        //start next ray
                        currentRay = getNextRay();
                        currentRay.setStartPoint(tile.p_x(), tile.p_y(), rayOffset);
                        
                        //sound
                        bb_director.g_soundManager.p_playSound(GameGlobals.g_SOUND_FOR_KEYBOARD_TILE, -1, bb_director.g_soundManager.p_getRateForNote(usedTiles.p_Size() - 1));
                    }
                    else
                    {
                        //limit current ray to finger
                        c_Point p = p_toLocal(bb_input.g_TouchX(0), bb_input.g_TouchY(0));
                        currentRay.setEndPoint(p.m_x, p.m_y, 0.0f);
                    }
                }
                return true;
            }
            // A hold with no ray started from a tile is not consumed.
            return false;
        }
        
        //no longer down ?
        if (usedTiles.p_Size() > 0)
        {
            //get word now
            puzzleScene.p_onWordEntryUpdate(getText(), true);
            
            //reset rays
            resetRays();
            
            return true;
        }
        
        return false;
    }

    public final void p_hideTutorial()
    {
        //tutorial
        if (tutorial != null)
        {
            tutorial.p_hideHand();
        }
    }

    /**
     * Ignored while locked or during a drag, so letters never change under a finger.
     */
    public final void p_shuffle()
    {
        //allowed ?
        if (!isLocked && usedTiles.p_Size() <= 0)
        {
            //lock (shuffle) tiles
            if (tutorial != null)
            {
                tutorial.p_hideHand();
            }
            isLocked = true;

            c_ArrayList9 fringe = new c_ArrayList9().m_ArrayList_new();
            fringe.p_AddAll(tiles);
            // Each pass pulls two random tiles out of the pool and swaps their letters, so every
            // tile swaps at most once. With five tiles there are two swaps and one tile keeps its
            // letter.
            while (fringe.p_Size() > 1)
            {
                c_KeyboardTile t1 = fringe.p_RemoveAt((int)bb_random.g_Rnd3(fringe.p_Size()));
                c_KeyboardTile t2 = fringe.p_RemoveAt((int)bb_random.g_Rnd3(fringe.p_Size()));

                //swap letters
                String rt = t1.letter();
                t1.p_letter(t2.letter());
                t2.p_letter(rt);
            }

            //re-animate
            float delay = 0.0f;
            // Tile i is delayed by 50 * i. After the loop, delay is 50 * n, so the timer below
            // gets 50 * n - 250 + 500; five tiles give 500. The lock stays on until that timer
            // completes.
            for (int i = 0; i < tiles.p_Size(); ++i)
            {
                tiles.p_Get2(i).p_animate(500, (int)delay);
                delay += 50;
            }
            
            //bump delay
            delay = delay - 250;

            //continue when done
            p_addAction(new c_TimerAction().m_TimerAction_new((int)delay + 500, 0, this, false));

            //sound
            bb_director.g_soundManager.p_playSound(3, -1, 1.0f);
        }
    }

    /**
     * Any TimerAction that completes clears the lock set by p_shuffle; other actions are ignored.
     */
    @Override
    public final void p_onActionComplete(c_Action action, c_Node2d target)
    {
        //timer
        if (bb_std_lang.as(c_TimerAction.class, action) != null)
        {
            //word puzzle anim (lock keyboard)
            isLocked = false;
        }
    }
}
