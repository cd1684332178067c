package com.valritor.sweets;

/**
 * Circular letter keyboard: a touch on a tile starts a chain of rays, dragging across further
 * unused tiles extends it, and releasing submits the collected word to the puzzle scene.
 */
class Keyboard extends Node2d implements IUserInputReceiver, IActionCallback
{
    public final Keyboard init(float diameter, IPuzzleScene _puzzleScene)
    {
        super.init();
        puzzleScene = _puzzleScene;
        
        setSize(diameter, diameter, true, true);
        // Tiles are a quarter of the height wide, so 0.7 of that is used to pull each ray end in
        // from the tile centre.
        rayOffset = (height() * 0.25f) * 0.7f;
        
        //tutorial layer - on top of everything
        if (!Director.sharedPreferences.getItem("tut_word_done", false))
        {
            tutorial = new TutorialLayer().init(width(), height());
            tutorial.setAnchorPoint(0.0f, 0.0f);
            // Added at z-order 1 so the tutorial draws above the tiles, which are added later at
            // the default order.
            this.addChild(tutorial, 1);
        }
        
        return this;
    }

    public final Keyboard init()
    {
        super.init();
        return this;
    }
    
    /**
     * Tiles are reused by index and only grown or trimmed, so calling this again for a new word
     * keeps existing nodes. An empty word divides by zero for the angle step and leaves no tiles.
     */
    public final void initWith(String word)
    {
        //how many letters to show ?
        StringArrayList letters = new StringArrayList().init();
        for (int i = 0; i < word.length(); ++i)
        {
            letters.addString(StdLang.slice(word, i, i + 1));
        }
        
        //how much to step between them ?
        float angleStep = 360.0f / word.length();
        float startAngle = 0.0f;

        //need to adjust start angle ?
        if (word.length() % 2 == 0)
        {
            // With an even letter count the half step offset keeps tiles symmetric about the
            // horizontal axis instead of having one sit on it; for 4 letters the tiles sit at 45,
            // 135, 225 and 315 degrees.
            startAngle = angleStep * 0.5f;
        }
        
        //radius
        float radius = height() * 0.375f;

        //re-layout
        KeyboardTile current = null;
        KeyboardTile previous = null;
        KeyboardTileList placed = new KeyboardTileList().init();
        for (int i = 0; i < word.length(); ++i)
        {
            //keyboard tile
            current = null;
            if (i < tiles.size())
            {
                current = tiles.get(i);
            }
            else
            {
                current = new KeyboardTile().init();
                // Scales a fresh tile so its height becomes a quarter of the keyboard height,
                // which the hit radius in getUnusedTileAt relies on.
                current.resizeBy((height() * 0.25f) / current.height(), true, true);
                this.addChild(current);
                tiles.add(current);
            }
            //random letter
            int index = (int)RandomUtil.rnd(letters.size());
            current.letter(letters.removeAt(index).toString());
            
            //position ?
            current.setPosition(width() * 0.5f + (float)Math.cos(startAngle * StdLang.D2R) * radius, height() * 0.5f - (float)Math.sin(startAngle * StdLang.D2R) * radius);
            
            //neigbhbours distance
            if (placed.size() == 1)
            {
                previous = placed.get(0);
                // Gap between two adjacent tiles' edges; the touch-down hit radius is 40% of it.
                neighboursGap = Utilities.distanceBetween(current.x(), current.y(), previous.x(), previous.y()) - current.width();
            }
            else if (placed.size() == 2)
            {
                float half = Utilities.distanceBetween(current.x(), current.y(), placed.get(0).x(), placed.get(0).y()) * 0.5f;
                float second = Utilities.distanceBetween(current.x(), current.y(), placed.get(1).x(), placed.get(1).y());
                // Distance from the third tile's edge to the chord between tiles one and three,
                // used as the drag hit radius so a finger passing over a tile between two others
                // still picks it; negative results are clamped to zero.
                flybyGap = (float)Math.sqrt((second * second) - (half * half)) - current.width();
                if (flybyGap < 0)
                {
                    flybyGap = 0.0f;
                }
            }
            
            //record
            placed.add(current);

            //increment
            startAngle += angleStep;
        }
        
        //remove any unnecessary tiles
        while (tiles.size() > word.length())
        {
            KeyboardTile tress = tiles.removeLast();
            this.removeChild(tress);
        }
        
        //clean used tiles
        usedTiles.clear();
    }

    /**
     * Only acts when the tutorial layer exists, i.e. before the tutorial has been marked done in
     * preferences.
     */
    public final void showTutorial(String word)
    {
        if (tutorial == null)
        {
            return;
        }
        //create a point list which contains any tiles required to fulfill this word
        PointList toMark = new PointList().init();
        KeyboardTileList marked = new KeyboardTileList().init();
        for (int i = 0; i < word.length(); ++i)
        {
            for (int j = 0; j < tiles.size(); ++j)
            {
                KeyboardTile kt = tiles.get(j);
                // Each tile is matched at most once so repeated letters in the word map to
                // different tiles; a letter with no free tile is skipped.
                if (!marked.contains(kt) && kt.letter().compareTo(StdLang.slice(word,  i, i + 1)) == 0)
                {
                    //match
                    marked.add(kt);
                    toMark.add(new Point().init(kt.x(), kt.y()));
                    break;
                }
            }
        }
        
        //tutorial : show simple drag action through the letters of the word
        tutorial.doDrag(toMark, true, true);
    }

    /**
     * The order of usedTiles is the order of selection, which getText uses to build the word.
     */
    public final void markTileAsUsed(KeyboardTile t, boolean used)
    {
        if (used)
        {
            t.setBg(1);
            if (!usedTiles.contains(t))
            {
                usedTiles.add(t);
            }
        }
        else
        {
            t.setBg(0);
            usedTiles.remove(t);
        }
    }

    public final void resetRays()
    {
        //reset all rays
        for (int i = 0; i < rays.size(); ++i)
        {
            Ray r = rays.get(i);
            r.reset();
        }

        //reset all tiles
        while (usedTiles.size() > 0)
        {
            KeyboardTile kt = usedTiles.getLast();
            markTileAsUsed(kt, false);
        }
        
        //current ray null
        currentRay = null;
    }

    /**
     * The screen point is converted to local space because tile positions are local to this node.
     * Returns the first unused tile within its radius plus the given margin, else null.
     */
    public final KeyboardTile getUnusedTileAt(float sx, float sy, float radius)
    {
        //Convert to LOCAL space
        Point local = toLocal(sx, sy);
        
        //check each unused tile bounding circle
        for (int i = 0; i < tiles.size(); ++i)
        {
            //get tile
            KeyboardTile t = tiles.get(i);

            //already used ?
            if (usedTiles.contains(t))
            {
                continue;
            }

            //point inside circle ?
            if (Utilities.distanceBetween(t.x(), t.y(), local.x, local.y) < ((height() * 0.25f) * 0.5f) + radius)
            {
                //WE HAVE A TILE HIT
                return t;
            }
        }

        //no tile!
        return null;
    }

    IPuzzleScene puzzleScene = null;
    float rayOffset = 0.0f; //how much to offset beginning of each ray
    TutorialLayer tutorial = null; //tutorial layer
    KeyboardTileList tiles = new KeyboardTileList().init();
    float neighboursGap = 0.0f; //distance between tiles
    float flybyGap = 0.0f; //distance from a "neighbour thru" tile
    KeyboardTileList usedTiles = new KeyboardTileList().init();
    boolean isLocked = false; //is scrambling tiles
    Ray currentRay = null; //current ray we're working with
    RayList rays = new RayList().init(); //all rays

    /**
     * Rays are pooled: the one after currentRay is reused, and a new one is only created once the
     * list is exhausted.
     */
    public final Ray getNextRay()
    {
        //current ?
        if (currentRay == null)
        {
            if (rays.size() == 0)
            {
                Ray r = new Ray().init(this, height() * 0.05f, height() * 0.07f);
                rays.add(r);
                
                return r;
            }
            else
            {
                //use first
                return rays.get(0);
            }
        }
        
        //increment
        int index = rays.indexOf(currentRay);
        if (index == rays.size() - 1)
        {
            //none beyond, add one more
            Ray nr = new Ray().init(this, height() * 0.05f, height() * 0.07f);
            rays.add(nr);
            
            return nr;
        }
        else
        {
            //ok to use
            return rays.get(index + 1);
        }
    }
    
    public final String getText()
    {
        String buff = "";
        for (int i = 0; i < usedTiles.size(); ++i)
        {
            buff = buff + usedTiles.get(i).letter();
        }
        
        return buff;
    }

    /**
     * Handles touch index 0 only. Returns true when the event is consumed, i.e. on a touch-down
     * inside the keyboard, while dragging a ray, or on the release that submits a word.
     */
    @Override
    public final boolean receiveInput()
    {   
        //on lock (shuffle) tiles ? skip all
        if (isLocked)
        {
            // A drag already in progress when the lock starts is cancelled.
            if (currentRay != null)
            {
                resetRays();
            }
            return false;
        }

        //touch-down event ?
        if (Input.touchHit(0) != 0)
        {
            //inside the keyboard ?
            if (! containsPoint(Input.touchX(0), Input.touchY(0)))
            {
                return false;
            }
            
            //tile ?
            KeyboardTile tile = getUnusedTileAt(Input.touchX(0), Input.touchY(0), neighboursGap * 0.4f);
            if (tile != null)
            {
                //hide tutorial
                if (tutorial != null)
                {
                    tutorial.hideHand();
                }
                
                //use new ray
                currentRay = getNextRay();
                currentRay.setStartPoint(tile.x(), tile.y(), rayOffset);

                //now used
                markTileAsUsed(tile, true);
                
                //word
                puzzleScene.onWordEntryUpdate(getText(), false);
                
                //sound
                Director.soundManager.playSound(GameGlobals.SOUND_FOR_KEYBOARD_TILE, -1, Director.soundManager.getRateForNote(usedTiles.size() - 1));
            }
            // A touch-down inside the keyboard is consumed even if it missed every tile.
            return true;
        }
        
        //hold event (only if we have started a ray)
        if (Input.touchDown(0) != 0)
        {
            //existing ray ?
            if (currentRay != null)
            {
                //finger in keyboard and not selected all the tiles ?
                if (containsPoint(Input.touchX(0), Input.touchY(0)) && usedTiles.size() < tiles.size())
                {
                    KeyboardTile tile = getUnusedTileAt(Input.touchX(0), Input.touchY(0), flybyGap);
                    if (tile != null)
                    {
                        //set end point at previous ray
                        currentRay.setEndPoint(tile.x(), tile.y(), rayOffset);

                        //now used
                        markTileAsUsed(tile, true);
                        
                        //word
                        puzzleScene.onWordEntryUpdate(getText(), false);

                        //start next ray
                        currentRay = getNextRay();
                        currentRay.setStartPoint(tile.x(), tile.y(), rayOffset);
                        
                        //sound
                        Director.soundManager.playSound(GameGlobals.SOUND_FOR_KEYBOARD_TILE, -1, Director.soundManager.getRateForNote(usedTiles.size() - 1));
                    }
                    else
                    {
                        //limit current ray to finger
                        Point p = toLocal(Input.touchX(0), Input.touchY(0));
                        // No offset here so the ray end sits exactly under the finger.
                        currentRay.setEndPoint(p.x, p.y, 0.0f);
                    }
                }
                return true;
            }
            return false;
        }
        
        //no longer down ?
        if (usedTiles.size() > 0)
        {
            //get word now
            puzzleScene.onWordEntryUpdate(getText(), true);
            
            //reset rays
            resetRays();
            
            return true;
        }
        
        return false;
    }

    public final void hideTutorial()
    {
        //tutorial
        if (tutorial != null)
        {
            tutorial.hideHand();
        }
    }

    public final void shuffle()
    {
        //allowed ?
        if (!isLocked && usedTiles.size() <= 0)
        {
            //lock (shuffle) tiles
            if (tutorial != null)
            {
                tutorial.hideHand();
            }
            isLocked = true;

            KeyboardTileList fringe = new KeyboardTileList().init();
            fringe.addAll(tiles);
            // Swaps letters of random disjoint pairs; with an odd count one tile keeps its letter.
            while (fringe.size() > 1)
            {
                KeyboardTile t1 = fringe.removeAt((int)RandomUtil.rnd(fringe.size()));
                KeyboardTile t2 = fringe.removeAt((int)RandomUtil.rnd(fringe.size()));

                //swap letters
                String rt = t1.letter();
                t1.letter(t2.letter());
                t2.letter(rt);
            }

            //re-animate
            float delay = 0.0f;
            for (int i = 0; i < tiles.size(); ++i)
            {
                tiles.get(i).animate(500, (int)delay);
                // Staggered start: tile i begins 50 ms after tile i-1.
                delay += 50;
            }
            
            //bump delay
            delay = delay - 250;

            //continue when done
            addAction(new TimerAction().init((int)delay + 500, 0, this, false));

            //sound
            Director.soundManager.playSound(3, -1, 1.0f);
        }
    }

    @Override
    public final void onActionComplete(Action action, Node2d target)
    {
        //timer
        if (StdLang.as(TimerAction.class, action) != null)
        {
            //word puzzle anim (lock keyboard)
            isLocked = false;
        }
    }
}
