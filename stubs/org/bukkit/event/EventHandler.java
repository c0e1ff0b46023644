package org.bukkit.event;

// Stand-in for Bukkit.
import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
