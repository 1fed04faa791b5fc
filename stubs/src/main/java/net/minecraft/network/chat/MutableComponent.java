// Stand-in for Minecraft's mutable text component.
package net.minecraft.network.chat;

public class MutableComponent extends Component {
    MutableComponent(String key) {
        super(key);
    }
}
